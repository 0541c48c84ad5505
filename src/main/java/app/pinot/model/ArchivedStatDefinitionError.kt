/*
 * Value type for an archived stat definition error whose only state is its __typename.
 */
package app.pinot.model

class ArchivedStatDefinitionError(
        val __typename: String
) {
    override fun toString(): String {
        return "OnNGPStat_ArchivedStatDefinitionError(__typename=$__typename)"
    }

    /**
     * Equality, like hashCode, depends on __typename alone.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is ArchivedStatDefinitionError) {
            return false
        }
        val otherError = other as ArchivedStatDefinitionError
        if (this.__typename != otherError.__typename) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return __typename.hashCode()
    }
}
