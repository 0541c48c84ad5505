package support

/** Back-off for retried MSL requests: doubling delays, a bounded number of times. */
class RetryBackoff(private val maxRetries: Int = 5, private val firstDelayMillis: Long = 1000L) {
    private var retries = 0

    fun canRetry(): Boolean = retries < maxRetries

    fun nextDelayMillis(): Long = firstDelayMillis shl retries++
}
