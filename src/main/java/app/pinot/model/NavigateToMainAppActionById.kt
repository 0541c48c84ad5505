/*
 * Wraps a single non-null id, and compares and hashes instances by that id alone.
 */
package app.pinot.model

public class NavigateToMainAppActionById(
  public val id: String,
) {
  public override fun toString(): String =
      "OnPinotNavigateToNetflixAppAction(id=$id)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToMainAppActionById) return false
    if (id != other.id) return false
    return true
  }

  public override fun hashCode(): Int = id.hashCode()
}
