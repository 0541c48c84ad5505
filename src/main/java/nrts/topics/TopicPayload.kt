package nrts.topics

/** The data a topic subscription carries to the server. */
interface TopicPayload
