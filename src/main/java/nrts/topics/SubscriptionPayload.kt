/*
 * Wraps the JSONObject of a subscription update. Equality and hash use JSONObject's own equals and
 * hashCode, which org.json leaves as identity, so two payloads match only when they share the same
 * JSONObject instance.
 */
package nrts.topics

import org.json.JSONObject

/** JSON data carried by a subscription update. */
class SubscriptionPayload(
  @JvmField val json: JSONObject
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true;
    if (other !is SubscriptionPayload) return false;

    if (json != other.json) return false

    return true
  }

  override fun hashCode(): Int {
    var result = json.hashCode()
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder(toStringPrefix)
    builder.append(json)
    builder.append(')')
    return builder.toString()
  }

  companion object {
    private var parameterName: String = ""

    private var toStringPrefix: String = ""

    init {
      initStrings(false)
    }

    /**
     * Assigns the toString prefix and parameterName from TopicError.decryptString.
     */
    @kotlin.jvm.JvmStatic
    fun initStrings(reversed: Boolean) {
      if (reversed) {
        SubscriptionPayload.initStrings(false)
      }

      @Suppress("UNUSED_VALUE")
      toStringPrefix = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      parameterName = TopicError.decryptString("")
    }
  }
}
