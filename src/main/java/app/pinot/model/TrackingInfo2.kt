/*
 * Pairs a typename with PageMeta tracking data; equality and hashing use both fields.
 */
package app.pinot.model

class TrackingInfo2(val typename: String, val pinotFragment: PageMeta) {
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + pinotFragment.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingInfo2) return false

        if (typename != other.typename) return false
        if (pinotFragment != other.pinotFragment) return false

        return true
    }

    override fun toString(): String {
        // The text uses the labels TrackingInfo, __typename and
        // pinotGamesSdkPageTrackingInfoFragment rather than the Kotlin class and property names.
        return "TrackingInfo(__typename=$typename, pinotGamesSdkPageTrackingInfoFragment=$pinotFragment)"
    }
}
