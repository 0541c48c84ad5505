package websocket

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import nrts.topics.SubscriptionEvent

/** A subscribed topic's events and the job that subscribes it while someone collects them. */
class SessionHolder(val events: MutableSharedFlow<SubscriptionEvent>, val job: Job?)
