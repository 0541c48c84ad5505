/*
 * Carries one non-null type name, and compares and hashes instances by it alone.
 */
package app.pinot.model

public class OnNgpStatValueNotFoundError(
  public val typename: kotlin.String,
) {
  override fun toString(): kotlin.String = buildString {
    // The printed label and the __typename field name differ from the Kotlin class and property
    // names.
    append("OnNGPStat_StatValueNotFoundError").append('(')
    append("__typename=").append(typename)
    append(')')
  }

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is OnNgpStatValueNotFoundError) return false

    if (typename != other.typename) return false

    return true
  }

  override fun hashCode(): kotlin.Int = typename.hashCode()
}
