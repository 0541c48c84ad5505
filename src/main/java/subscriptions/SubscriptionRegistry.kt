package subscriptions

import java.util.concurrent.atomic.AtomicInteger
import logging.LogTag

/** The topics subscribed on the socket and their subscriptions by key; [encoder] sends an encoded message. */
class SubscriptionRegistry(val encoder: (String) -> Any) {
    val entries = mutableListOf<SubscriptionEntry>()
    val records = mutableMapOf<String, SubscriptionRecord>()
    val counter = AtomicInteger()

    companion object {
        val logTag = LogTag("nf_nrts_subscriptions")
    }
}
