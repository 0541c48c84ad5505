package subscriptions

import nrts.topics.Topic

/** A topic in the subscription registry, with the time of its latest update and its subscription's key. */
class SubscriptionEntry(val topic: Topic, var latestUpdatedAt: Long?, var key: String?)
