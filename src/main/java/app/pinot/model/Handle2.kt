/*
 * Wraps an optional full handle string, and compares and hashes instances by that field alone.
 */
package app.pinot.model

public class Handle2(
  public val fullHandle: kotlin.String?,
) {
  override fun toString(): kotlin.String = buildString {
    // The printed label is "Handle", not the class name Handle2.
    append("Handle").append('(')
    append("fullHandle=").append(fullHandle)
    append(')')
  }

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Handle2) return false

    if (fullHandle != other.fullHandle) return false

    return true
  }

  override fun hashCode(): kotlin.Int = fullHandle.hashCode()
}
