/*
 * Holds the error status for a named topic and, in its companion, the string routine that the
 * initStrings of each class in this package calls to set its toString labels. An error equals
 * another only when both topic name and reason match, and it prints as prefix, name, label, reason
 * and ')'.
 */
package nrts.topics

/** Error status for a topic, with a reason. */
class TopicError(
  val topicName: String,
  private val reason: String
) : TopicStatus() {

  override fun hashCode(): Int {
    var result = topicName.hashCode()
    result = 31 * result + reason.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true;
    if (other !is TopicError) return false;

    if (topicName != other.topicName) return false
    if (reason != other.reason) return false

    return true
  }

  override fun toString(): String {
    val builder = StringBuilder(toStringPrefix)
    builder.append(topicName)
    builder.append(reasonLabel)
    builder.append(reason)
    builder.append(')')
    return builder.toString()
  }

  companion object {
    private var toStringPrefix: String = ""

    private var topicNameParamName: String = ""

    private var reasonLabel: String = ""

    private var reasonParamName: String = ""

    /**
     * Built on the first decryptString call and reused afterwards; declared before the init block
     * so its null initializer runs before initStrings fills it.
     */
    @JvmField
    var decodeTable: CharArray? = null

    init {
      initStrings(false)
    }

    @kotlin.jvm.JvmStatic
    fun initStrings(reversed: Boolean) {
      if (reversed) {
        TopicError.initStrings(false)
      }

      @Suppress("UNUSED_VALUE")
      toStringPrefix = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      topicNameParamName = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      reasonParamName = TopicError.decryptString("")

      @Suppress("UNUSED_VALUE")
      reasonLabel = TopicError.decryptString("")
    }

    @kotlin.jvm.JvmStatic
    fun decryptString(encryptedString: String): String {
      var code = 3
      // Each entry comes from a running recurrence over the index, kept within 0..62 by the
      // modulo, so every entry depends on all earlier ones and the table is filled in order.
      if (decodeTable == null) {
        decodeTable = CharArray(32767)
        for (i in 0 until 32767) {
          code = (code + (code xor i) + 106) % 63
          decodeTable!![i] = code.toChar()
        }
      }
      val decryptedString = CharArray(encryptedString.length)
      val encryptedStringToCharArray = encryptedString.toCharArray()
      // Character i is XORed with table entry i, so the output keeps the input length, equal
      // characters at different positions map differently, and input must be at most 32767
      // characters long.
      for (i in encryptedString.indices) {
        decryptedString[i] = (encryptedStringToCharArray[i].code xor
          decodeTable!![i].code).toChar()
      }
      return String(decryptedString)
    }
  }
}
