/*
 * Value type for an app store navigation action, compared by id and the optional packageName.
 */
package app.pinot.model

class NavigateToAppStoreAction(
        val id: String,
        val packageName: String?
) {
    override fun toString(): String {
        return "OnPinotNavigateToAppStoreAction(id=$id, packageName=$packageName)"
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToAppStoreAction) {
            return false
        }
        val otherAction = other as NavigateToAppStoreAction
        if (this.id != otherAction.id) {
            return false
        }
        if (this.packageName != otherAction.packageName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // packageName is nullable, so this uses Kotlin's Any?.hashCode, which gives 0 for null.
        // Equal actions therefore share a hash even without a package name.
        result = 31 * result + packageName.hashCode()
        return result
    }
}
