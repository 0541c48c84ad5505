/*
 * Wraps a single player id as an input value whose equality, hash and text form all derive from
 * that id alone.
 */
package app.schema

public class RemovePlayerBlockInput(
    public val playerId: String,
) {
    override fun toString(): String = "NGPPlayerPrivacy_RemovePlayerBlockInput(" +
            "playerId=$playerId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemovePlayerBlockInput) return false
        if (playerId != other.playerId) return false
        return true
    }

    override fun hashCode(): Int = playerId.hashCode()
}
