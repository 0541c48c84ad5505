/*
 * Input value holding one player id, whose equality, hash and printed form all depend only on that
 * id.
 */
package app.schema

public class FriendshipRemoveFriendInput(
  public val playerId: String,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendshipRemoveFriendInput) return false
    if (playerId != other.playerId) return false
    return true
  }

  public override fun hashCode(): Int =
      playerId.hashCode()

  public override fun toString(): String = buildString {
    // The printed label is NGPFriendship_RemoveFriendInput rather than the Kotlin class name.
    append("NGPFriendship_RemoveFriendInput(")
    append("playerId=$playerId")
    append(')')
  }
}
