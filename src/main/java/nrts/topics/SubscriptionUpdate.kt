/*
 * Event reporting new data for a topic, made of a subscription id, an update time, a JSON payload
 * and the topic. Two updates are equal only when all four parts match, and toString joins them
 * with labels set once at class load by initStrings.
 */
package nrts.topics

/** Notification of updated subscription topic data. */
class SubscriptionUpdate(
  val subscriptionId: String,
  val updatedAt: Long,
  val data: SubscriptionPayload,
  override val topic: Topic
) : SubscriptionEvent {

  /**
   * Hashes in the usual 31-multiplier order: id, time, payload JSON, topic. It uses data.json
   * rather than data, which gives the same hash since SubscriptionPayload hashes its json alone.
   */
  override fun hashCode(): Int {
    var result = subscriptionId.hashCode()
    result = 31 * result + updatedAt.hashCode()
    result = 31 * result + data.json.hashCode()
    result = 31 * result + topic.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true;
    if (other !is SubscriptionUpdate) return false;

    if (subscriptionId != other.subscriptionId) return false
    if (updatedAt != other.updatedAt) return false
    if (data != other.data) return false
    if (topic != other.topic) return false

    return true
  }

  /**
   * Output order is prefix, id, updatedAtLabel, time, dataLabel, payload, topicLabel, topic, then
   * ')'.
   */
  override fun toString(): String {
    val builder = StringBuilder(toStringPrefix)
    builder.append(subscriptionId)
    builder.append(updatedAtLabel)
    builder.append(updatedAt)
    builder.append(dataLabel)
    builder.append(data)
    builder.append(topicLabel)
    builder.append(topic)
    builder.append(')')
    return builder.toString()
  }

  companion object {
    private var subscriptionIdParamName: String = ""

    private var updatedAtLabel: String = ""

    private var dataParamName: String = ""

    private var topicParamName: String = ""

    private var toStringPrefix: String = ""

    private var topicLabel: String = ""

    private var dataLabel: String = ""

    init {
      initStrings(false)
    }

    /**
     * Assigns all seven labels from TopicError.decryptString; the three param-name fields are set
     * but not read by toString.
     */
    @kotlin.jvm.JvmStatic
    fun initStrings(reversed: Boolean) {
      if (reversed) {
        SubscriptionUpdate.initStrings(false)
      }

      @Suppress("UNUSED_VALUE")
      subscriptionIdParamName = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      updatedAtLabel = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      dataParamName = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      topicParamName = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      toStringPrefix = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      topicLabel = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      dataLabel = TopicError.decryptString("")
    }
  }
}
