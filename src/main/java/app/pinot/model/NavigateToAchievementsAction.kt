/*
 * Value type for a navigate-to-achievements action identified by id alone. Equality and hash both
 * use only id, so two actions with the same id act as the same map key.
 */
package app.pinot.model

class NavigateToAchievementsAction(val id: String) {
    override fun toString(): String {
        return "OnPinotNavigateToAchievementsAction(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToAchievementsAction) {
            return false
        }
        val otherAction = other as NavigateToAchievementsAction
        if (this.id != otherAction.id) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
