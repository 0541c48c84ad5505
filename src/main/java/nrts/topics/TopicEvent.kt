/*
 * Subscription event carrying only a topic. Two events are equal when their topics are equal, the
 * hash is the topic's hash, and toString prints a prefix set once at class load, the topic, and
 * ')'.
 */
package nrts.topics

/** Subscription event that carries a topic. */
class TopicEvent(
  override val topic: Topic
) : SubscriptionEvent {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true;
    if (other !is TopicEvent) return false;

    if (topic != other.topic) return false

    return true
  }

  override fun hashCode(): Int {
    var result = topic.hashCode()
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder(toStringPrefix)
    builder.append(topic)
    builder.append(')')
    return builder.toString()
  }

  companion object {
    private var topicParamName: String = ""

    private var toStringPrefix: String = ""

    init {
      initStrings(false)
    }

    /**
     * With reversed true it runs the false case first, then assigns both fields again from
     * TopicError.decryptString.
     */
    @kotlin.jvm.JvmStatic
    fun initStrings(reversed: Boolean) {
      if (reversed) {
        TopicEvent.initStrings(false)
      }

      @Suppress("UNUSED_VALUE")
      topicParamName = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      toStringPrefix = TopicError.decryptString("")
    }
  }
}
