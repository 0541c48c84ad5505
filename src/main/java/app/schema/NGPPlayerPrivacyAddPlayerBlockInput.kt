/*
 * Carries one player id as an input object, and two instances are equal and hash alike exactly
 * when their ids are equal.
 */
package app.schema

public class NGPPlayerPrivacyAddPlayerBlockInput(
  public val playerId: String,
) {
  override fun toString(): String = "NGPPlayerPrivacy_AddPlayerBlockInput(playerId=$playerId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPPlayerPrivacyAddPlayerBlockInput) return false
    if (playerId != other.playerId) return false
    return true
  }

  override fun hashCode(): Int = playerId.hashCode()
}
