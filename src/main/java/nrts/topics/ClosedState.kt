/*
 * Immutable topic state holding one open flag, false by default. Two instances are equal only when
 * both are ClosedState with the same flag, and toString prints a prefix assigned once at class
 * load, then the flag, then ')'.
 */
package nrts.topics

/** Topic state whose open flag defaults to false. */
class ClosedState(
  private val isOpen: Boolean = false
) : StateBase() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true;
    if (other !is ClosedState) return false;

    if (isOpen != other.isOpen) return false

    return true
  }

  override fun hashCode(): Int {
    var result = isOpen.hashCode()
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder(toStringPrefix)
    builder.append(isOpen)
    builder.append(')')
    return builder.toString()
  }

  companion object {
    private var toStringPrefix: String = ""

    init {
      initStrings(false)
    }

    /**
     * With reversed true it first runs the false case and then assigns the prefix again, ending in
     * the same state as a plain call.
     */
    @kotlin.jvm.JvmStatic
    fun initStrings(reversed: Boolean) {
      if (reversed) {
        ClosedState.initStrings(false)
      }

      @Suppress("UNUSED_VALUE")
      toStringPrefix = TopicError.decryptString("")
    }
  }
}
