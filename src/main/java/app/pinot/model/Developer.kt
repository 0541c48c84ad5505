/*
 * Holds an optional developer name and compares instances by that name alone.
 */
package app.pinot.model

public class Developer(
  public val name: kotlin.String?,
) {
  override fun toString(): kotlin.String = buildString {
    append("Developer").append('(')
    append("name=").append(name)
    append(')')
  }

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Developer) return false

    if (name != other.name) return false

    return true
  }

  /**
   * Kotlin's nullable hashCode gives 0 for a null name, so all unnamed instances hash alike.
   */
  override fun hashCode(): kotlin.Int = name.hashCode()
}
