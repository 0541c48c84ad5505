/*
 * Converts a page of server sections into typed section data, giving each one a row index offset
 * by a start position. Both extension functions delegate to buildSections: toSections starts at
 * row 0 and toSectionsFrom at the caller's offset, for later pages. The type name of each edge's
 * node picks one of five data classes. Gallery, carousel and list sections are keyed by the
 * section id and carry a title, while single-item and zero-item sections are keyed by the edge
 * cursor and have no title.
 */
package elements

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import app.pinot.model.SectionPage

fun SectionPage.toSections(): List<ServerElementSectionData> = buildSections(this, startIndex = 0)

fun SectionPage.toSectionsFrom(startIndex: Int): List<ServerElementSectionData> = buildSections(this, startIndex = startIndex)

fun buildSections(page: SectionPage, startIndex: Int): List<ServerElementSectionData> {
    // A missing tracking id becomes an empty request id instead of null, shared by every section
    // on the page.
    val requestId = page.summary.trackingInfo?.requestId ?: ""
    // A page with no sections connection yields an empty list instead of an error.
    val items = page.sections?.edges ?: return emptyList()
    // Edges without a node and unrecognised type names both map to null and are removed, so the
    // result can hold fewer items than the page has edges.
    return items.mapIndexedNotNull { index, edge ->
        val section = edge.node ?: return@mapIndexedNotNull null
        // The index counts every item, dropped ones included. For example, startIndex 10 and the
        // third item (index = 2) gives row 12.
        val absIdx = index + startIndex
        val gridCursor = edge.cursor
        val containerRenoId = section.id
        // The type names are matched as exact strings against the server's __typename.
        when (section.__typename) {
            "PinotGallerySection" -> ServerElementSectionData.GallerySectionData(
                section = section,
                requestId = requestId,
                rowIndex = absIdx,
                optionalKey = containerRenoId,
                loggingElementCount = section.loggingData?.count,
                titleText = section.displayString,
            )
            "PinotSingleItemSection" -> ServerElementSectionData.SingleItemSectionData(
                section = section,
                requestId = requestId,
                rowIndex = absIdx,
                optionalKey = gridCursor,
                loggingElementCount = section.loggingData?.count,
            )
            "PinotZeroItemsSection" -> ServerElementSectionData.ZeroItemsSectionData(
                section = section,
                requestId = requestId,
                rowIndex = absIdx,
                optionalKey = gridCursor,
                loggingElementCount = section.loggingData?.count,
            )
            "PinotCarouselSection" -> ServerElementSectionData.CarouselSectionData(
                section = section,
                requestId = requestId,
                rowIndex = absIdx,
                optionalKey = containerRenoId,
                loggingElementCount = section.loggingData?.count,
                titleText = section.displayString,
            )
            "PinotListSection" -> ServerElementSectionData.ListSectionData(
                section = section,
                requestId = requestId,
                rowIndex = absIdx,
                optionalKey = containerRenoId,
                loggingElementCount = section.loggingData?.count,
                titleText = section.displayString,
            )
            else -> null
        }
    }
}
