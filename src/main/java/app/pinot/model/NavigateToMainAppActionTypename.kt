/*
 * Wraps one non-null __typename string. Two instances are equal, and hash alike, exactly when
 * their __typename strings match.
 */
package app.pinot.model

public class NavigateToMainAppActionTypename(
  public val __typename: String,
) {
  public override fun toString(): String = "OnPinotNavigateToNetflixAppAction(__typename=$__typename)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToMainAppActionTypename) return false
    if (__typename != other.__typename) return false
    return true
  }

  public override fun hashCode(): Int = __typename.hashCode()
}
