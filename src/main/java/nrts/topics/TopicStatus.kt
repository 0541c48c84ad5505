package nrts.topics

/** Outcome of a topic subscription: [TopicRemoved] (the server took it) or [TopicError]. */
abstract class TopicStatus
