package nrts.topics

/** Takes the events of topics that no subscriber collects. */
interface EventReceiver {
    fun onEvent(event: SubscriptionEvent)
}
