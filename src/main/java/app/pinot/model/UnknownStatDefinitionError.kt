/*
 * Carries only the non-null __typename of an error result, and bases equality and hashing on that
 * one string.
 */
package app.pinot.model

public class UnknownStatDefinitionError(
  public val __typename: String,
) {
  public override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnknownStatDefinitionError) return false
    if (__typename != other.__typename) return false
    return true
  }

  public override fun hashCode(): Int = __typename.hashCode()
}
