package gamesection

import app.pinot.model.Section2
import com.netflix.games.discovery.models.GameSection
import com.netflix.mediaclient.ui.menu.toGameSection

/** Makes a page's section from its rail: the games tracked under [pageId], at row [originalSectionIdx]. */
object GameSectionFactory {
    fun create(pageId: String, railId: String, sectionInfo: Section2, originalSectionIdx: Int): GameSection =
        sectionInfo.toGameSection(pageId, railId, originalSectionIdx, emptyList())
}
