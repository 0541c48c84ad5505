/*
 * Renders one standard box-art server element as a BoxShotCard. The image comes from the standard
 * boxshot artwork, and each tap is sent to the UiContext as a click event.
 */
package k

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.TestTagModifiers
import g.BoxShotCard

abstract class StandardBoxShotTreatment {
    companion object {
        @Composable
        fun renderStandardBoxShot(
            context: UiContext,
            serverElement: ServerElementEntityData.StandardBoxArtEntityData,
            modifier: Modifier,
        ) {
            // If the standard boxshot has no artwork URL, the composable returns and draws
            // nothing.
            val standardBoxshotUrl =
                serverElement.data.standardBoxshot?.contextualArtwork?.artwork?.url ?: return
            // For example, section "a" at rank 2 gives the tag
            // "PinotStandardBoxshotEntityTreatment:a_r:2", which is unique per slot.
            val treatmentTag =
                "PinotStandardBoxshotEntityTreatment:${serverElement.sectionMetadata.sectionId}_r:${serverElement.rank}"
            BoxShotCard(
                serverElement.data.boxShot?.unifiedEntity?.imageMeta?.videoSummaryData?.title ?: "",
                standardBoxshotUrl,
                TestTagModifiers.withTestTag(modifier, treatmentTag),
                {
                    context.onEvent(UiEvent(serverElement, UiEvent.InteractionType.Click))
                },
                0,
            )
        }
    }
}
