/*
 * Holds an optional minimum and maximum handle length, an optional pattern string and a required
 * flag. Equality compares all four fields, and hashCode folds them in declaration order.
 */
package app.pinot.model

public class OnUpiHandleConfiguration(
  public val handleMinLength: kotlin.Int?,
  public val handleMaxLength: kotlin.Int?,
  public val handlePattern: kotlin.String?,
  public val isHandleRequired: kotlin.Boolean,
) {
  override fun toString(): kotlin.String = buildString {
    append("OnUPIHandleConfiguration").append('(')
    append("handleMinLength=").append(handleMinLength).append(", ")
    append("handleMaxLength=").append(handleMaxLength).append(", ")
    append("handlePattern=").append(handlePattern).append(", ")
    append("isHandleRequired=").append(isHandleRequired)
    append(')')
  }

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is OnUpiHandleConfiguration) return false

    if (handleMinLength != other.handleMinLength) return false
    if (handleMaxLength != other.handleMaxLength) return false
    if (handlePattern != other.handlePattern) return false
    if (isHandleRequired != other.isHandleRequired) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    // A null length or pattern contributes 0, so absent limits still hash consistently with
    // equals, which treats two nulls as equal.
    var __result = handleMinLength.hashCode()
    __result = 31 * __result + handleMaxLength.hashCode()
    __result = 31 * __result + handlePattern.hashCode()
    // A Boolean hashes to 1231 for true and 1237 for false, as on the JVM.
    __result = 31 * __result + isHandleRequired.hashCode()
    return __result
  }
}
