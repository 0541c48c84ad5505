/*
 * Pairs a stat definition name with its aggregated integer value. Two instances are equal when
 * both fields match, and hashCode combines the two in the same order.
 */
package app.pinot.model

public class OnNgpStatValueSuccess(
  public val statDefinitionName: kotlin.String,
  public val aggregatedStatValueAsInt: kotlin.Int,
) {
  override fun toString(): kotlin.String = buildString {
    append("OnNGPStat_StatValueSuccess").append('(')
    append("statDefinitionName=").append(statDefinitionName).append(", ")
    append("aggregatedStatValueAsInt=").append(aggregatedStatValueAsInt)
    append(')')
  }

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is OnNgpStatValueSuccess) return false

    if (statDefinitionName != other.statDefinitionName) return false
    if (aggregatedStatValueAsInt != other.aggregatedStatValueAsInt) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    var __result = statDefinitionName.hashCode()
    // This is the usual 31-multiplier combination: for example, a name hash of 5 and a value of 2
    // give 31 * 5 + 2 = 157, since an Int hashes to itself.
    __result = 31 * __result + aggregatedStatValueAsInt.hashCode()
    return __result
  }
}
