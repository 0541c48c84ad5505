/*
 * Names a topic to subscribe to, paired with a JSON message body; a topic is built, for example,
 * with a {"ucid": id} body. Equality needs the same name and an equal payload.
 */
package nrts.topics

import websocket.JsonMessage

/** Used to register interest in a particular topic. */
class Topic(
  @JvmField val name: String,
  payload: JsonMessage
) {
  /**
   * Stored with the TopicPayload type, while the constructor only takes a JsonMessage, so this
   * field always holds one.
   */
  @JvmField val payload: TopicPayload = payload

  override fun hashCode(): Int {
    var result = name.hashCode()
    // The cast always succeeds because payload can only be a JsonMessage, as set in the
    // constructor.
    result = 31 * result + (payload as JsonMessage).json.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Topic) return false

    if (name != other.name) return false
    if (payload != other.payload) return false

    return true
  }

  override fun toString(): String {
    val builder = StringBuilder(toStringPrefix)
    builder.append(name)
    builder.append(dataLabel)
    builder.append(payload)
    builder.append(')')
    return builder.toString()
  }

  companion object {
    private var payloadParamName: String = ""

    private var nameParamName: String = ""

    private var dataLabel: String = ""

    private var toStringPrefix: String = ""

    init {
      initStrings(false)
    }

    @kotlin.jvm.JvmStatic
    fun initStrings(reversed: Boolean) {
      if (reversed) {
        Topic.initStrings(false)
      }

      @Suppress("UNUSED_VALUE")
      payloadParamName = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      nameParamName = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      toStringPrefix = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      dataLabel = TopicError.decryptString("")
    }
  }
}
