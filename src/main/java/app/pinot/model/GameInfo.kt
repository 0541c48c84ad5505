/*
 * Value holder pairing a numeric game id with an optional title; equality and hashing use both
 * fields.
 */
package app.pinot.model

class GameInfo(val gameId: Int, val title: String?) {
    override fun toString(): String {
        return "Game(gameId=$gameId, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameInfo) return false

        if (gameId != other.gameId) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gameId.hashCode()
        // A null title contributes 0, so GameInfo(1, null) hashes to 31 * 1 + 0 = 31.
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

}
