/*
 * Pairs a SectionPage with its section list, built fresh or accumulated across paged loads so that
 * each page extends the previous page's sections.
 */
package com.netflix.depp.impl.pinot.model

import elements.PageElement
import elements.toSections
import elements.toSectionsFrom
import app.pinot.model.SectionPage

public interface ServerElementPageData {
    public data class PageData(
        override val data: SectionPage,
        public val sections: List<ServerElementSectionData>
    ) : PageElement {
        public constructor(data: SectionPage) : this(data, data.toSections())

        // Appends the sections of this page after those of the previous page.
        public constructor(data: SectionPage, previous: PageData?) : this(
            data,
            (previous?.sections ?: emptyList()) + data.toSectionsFrom(previous?.sections?.size ?: 0)
        )

        /**
         * Empty when the tracking info or its request id is null.
         */
        public val title: String = data.summary.trackingInfo?.requestId ?: ""
    }
}
