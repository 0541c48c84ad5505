/*
 * Lays out the visible game sections in a column, each as an optional header followed by a row of
 * games. A full header with title, subtitle and artwork takes precedence over a plain text
 * heading, and a section with neither shows only its row. Each row has collection semantics sized
 * from the section's game count. It also gets a fetch-more callback that packages the request id,
 * the section's two cursors and its index for onFetchMore.
 */
package games.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.menu.FetchMoreGamesBySectionParams
import com.netflix.mediaclient.ui.menu.GameSectionState
import com.netflix.mediaclient.util.TestTagModifiers
import com.netflix.nfgsdk.R
import text.NetflixColoredText
import typography.TextStyles

internal class GameSectionsContent(val sections: List<GameSectionState>,
                                   val isEnabled: Boolean,
                                   val onGameClick: (GraphQLGame) -> Unit,
                                   val onTrackingInfo: (GameTrackingInfo) -> Unit,
                                   val onFetchMore: (FetchMoreGamesBySectionParams) -> Unit,
                                   val requestId: String,
) : @Composable (Theme) -> Unit {

    @Composable
    override operator fun invoke(theme: Theme) {
        // This top padding applies to the whole column; each header adds its own top padding as
        // well.
        val padding = Modifier.padding(top = dimensionResource(id = R.dimen.content_padding))
        Column(modifier = padding) {
            // sectionIndex counts every section, as the view model indexes them; hidden ones are skipped.
            sections.forEachIndexed { sectionIndex, gameSectionState ->
                if (!gameSectionState.data.isVisible) return@forEachIndexed
                val gameSection = gameSectionState.data
                val header = gameSection.header
                // For example, a section with both header and simpleHeader shows only
                // SectionHeader, because simpleHeader is read only when header is null.
                if (header != null) {
                    SectionHeader(
                        TestTagModifiers.testTag(
                            Modifier.padding(
                                top = dimensionResource(id = R.dimen.content_padding),
                                start = dimensionResource(id = R.dimen.medium_padding),
                                end = dimensionResource(id = R.dimen.medium_padding),
                            ),
                            "header_$sectionIndex",
                        ),
                        header.title(),
                        header.subtitle(),
                        header.artwork(),
                    )
                } else {
                    val simpleHeading = gameSection.simpleHeader
                    if (simpleHeading != null) {
                        // heading() marks this text as a heading for accessibility services, while
                        // its padding matches the full header's.
                        val headingModifier = TestTagModifiers.testTag(
                            Modifier.padding(
                                top = dimensionResource(id = R.dimen.content_padding),
                                start = dimensionResource(id = R.dimen.medium_padding),
                                end = dimensionResource(id = R.dimen.medium_padding),
                            ).semantics { heading() },
                            "simple_header_$sectionIndex",
                        )
                        // Colored with MaterialTheme's onPrimary in the SectionHeader text style.
                        NetflixColoredText(
                            simpleHeading,
                            MaterialTheme.colorScheme.onPrimary,
                            headingModifier,
                            TextStyles.SectionHeader,
                        )
                    }
                }

                // CollectionInfo(1, gameCount) describes one row by gameCount columns, so a
                // section of 12 games is reported as a 1 by 12 collection.
                val modifier = TestTagModifiers.testTag(
                    Modifier.padding(vertical = dimensionResource(id = R.dimen.content_padding))
                        .semantics { collectionInfo = CollectionInfo(1, gameSection.gameCount) },
                    "game_list_$sectionIndex",
                )

                // The fetch-more lambda is created again on each recomposition and captures this
                // pass's gameSection and sectionIndex. For example, the third section sends
                // sectionIndex 2 even when the first section is hidden.
                GameSectionRow(
                    modifier,
                    gameSectionState,
                    isEnabled,
                    onGameClick,
                    onTrackingInfo,
                    { onFetchMore(FetchMoreGamesBySectionParams(requestId, gameSection.sectionCursor, sectionIndex, gameSection.cursor)) },
                )
            }
        }
    }
}
