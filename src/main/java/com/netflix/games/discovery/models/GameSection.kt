package com.netflix.games.discovery.models

import app.pinot.model.SectionHeader

/** One section of a games page: its games so far, and the cursor after which more are asked for. */
data class GameSection(
    val sectionId: String,
    val sectionCursor: String,
    val simpleHeader: String?,
    val games: List<GraphQLGame>,
    val cursor: String?,
    val hasMore: Boolean,
    /** A full header (headline, subheadline, banner), shown in place of [simpleHeader]. */
    val header: SectionHeader? = null,
) {
    val gameCount: Int
        get() = games.size

    val isVisible: Boolean
        get() = games.isNotEmpty()
}
