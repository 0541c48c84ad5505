/*
 * Immutable fragment data for one section. It holds a required typename, id and sectionId,
 * optional version, logging, display and treatment data, and five optional holders for the
 * zero-item, single-item, carousel, gallery and list shapes. Equality, hashing and toString cover
 * the same twelve properties in the same order, so two instances are equal only when every
 * property matches. Implementing Fragment.Data lets it serve as fragment result data.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

class PinotSectionData(
    val typename: String,
    val id: String,
    val sectionId: String,
    val version: String?,
    val loggingData: SectionCount?,
    val displayString: String?,
    val sectionTreatment: SectionTreatment?,
    val pinotZeroItemsSection: ZeroItemsSection?,
    val pinotSingleItemSection: SingleItemSection?,
    val pinotCarouselSection: CarouselSectionHolder?,
    val pinotGallerySection: GalleryHolder?,
    val pinotListSection: ListSectionHolder?
): Fragment.Data {
    /**
     * Folds each property in with the 31 multiplier, and null optionals contribute 0. Any property
     * added to the constructor must also be added here and in equals, or equal objects could hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + sectionId.hashCode()
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (loggingData?.hashCode() ?: 0)
        result = 31 * result + (displayString?.hashCode() ?: 0)
        result = 31 * result + (sectionTreatment?.hashCode() ?: 0)
        result = 31 * result + (pinotZeroItemsSection?.hashCode() ?: 0)
        result = 31 * result + (pinotSingleItemSection?.hashCode() ?: 0)
        result = 31 * result + (pinotCarouselSection?.hashCode() ?: 0)
        result = 31 * result + (pinotGallerySection?.hashCode() ?: 0)
        result = 31 * result + (pinotListSection?.hashCode() ?: 0)
        return result
    }

    /**
     * Required strings are compared first, then each optional value with ==, which treats two
     * nulls as equal and otherwise delegates to that value's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotSectionData) return false

        if (typename != other.typename) return false
        if (id != other.id) return false
        if (sectionId != other.sectionId) return false
        if (version != other.version) return false
        if (loggingData != other.loggingData) return false
        if (displayString != other.displayString) return false
        if (sectionTreatment != other.sectionTreatment) return false
        if (pinotZeroItemsSection != other.pinotZeroItemsSection) return false
        if (pinotSingleItemSection != other.pinotSingleItemSection) return false
        if (pinotCarouselSection != other.pinotCarouselSection) return false
        if (pinotGallerySection != other.pinotGallerySection) return false
        if (pinotListSection != other.pinotListSection) return false

        return true
    }

    override fun toString(): String = buildString {
        append("PinotSectionData(")
        // The label is the GraphQL field name __typename rather than the Kotlin property name
        // typename.
        append("__typename=$typename, ")
        append("id=$id, ")
        append("sectionId=$sectionId, ")
        append("version=$version, ")
        append("loggingData=$loggingData, ")
        append("displayString=$displayString, ")
        append("sectionTreatment=$sectionTreatment, ")
        append("pinotZeroItemsSection=$pinotZeroItemsSection, ")
        append("pinotSingleItemSection=$pinotSingleItemSection, ")
        append("pinotCarouselSection=$pinotCarouselSection, ")
        append("pinotGallerySection=$pinotGallerySection, ")
        append("pinotListSection=$pinotListSection")
        append(')')
    }
}
