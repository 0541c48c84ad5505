/*
 * Holds a single start-action id; two instances are equal exactly when their ids are equal, and
 * the hash is simply the hash of the id.
 */
package app.pinot.model

class StartGameAction(val id: String) {

    override fun toString(): String {
        return "OnPinotStartGameAction(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartGameAction) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
