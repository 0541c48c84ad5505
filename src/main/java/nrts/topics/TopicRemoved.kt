/*
 * Status reporting that a named topic was removed. Equality and hash depend on the topic name
 * alone, so two removals of the same name match. toString prints a prefix set at class load, the
 * name, then ')'.
 */
package nrts.topics

/** Status reporting a removed topic. */
class TopicRemoved(
  val topicName: String
) : TopicStatus() {

  override fun hashCode(): Int {
    var result = topicName.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true;
    if (other !is TopicRemoved) return false;

    if (topicName != other.topicName) return false

    return true
  }

  override fun toString(): String {
    val builder = StringBuilder(toStringPrefix)
    builder.append(topicName)
    builder.append(')')
    return builder.toString()
  }

  companion object {
    private var topicNameParamName: String = ""

    private var toStringPrefix: String = ""

    init {
      initStrings(false)
    }

    /**
     * Called from the companion init, so the prefix is assigned before any instance prints;
     * reversed true only repeats the same assignments.
     */
    @kotlin.jvm.JvmStatic
    fun initStrings(reversed: Boolean) {
      if (reversed) {
        TopicRemoved.initStrings(false)
      }

      @Suppress("UNUSED_VALUE")
      topicNameParamName = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      toStringPrefix = TopicError.decryptString("")
    }
  }
}
