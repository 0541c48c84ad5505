/*
 * Renders one box-art server element as a BoxShotCard. The element's contextual artwork URL
 * becomes the image, and each tap is sent to the UiContext as a click event.
 */
package k

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.TestTagModifiers
import g.BoxShotCard

abstract class BoxShotTreatment {
    companion object {
        @Composable
        fun renderBoxShot(
            context: UiContext,
            serverElement: ServerElementEntityData.BoxArtEntityData,
            modifier: Modifier,
        ) {
            // An element with no artwork URL draws nothing, because the composable returns before
            // BoxShotCard is called.
            val boxShotUrl =
                serverElement.data.boxShot?.contextualArtwork?.artwork?.url ?: return
            // For example, section "a" at rank 2 gives the tag
            // "PinotBoxShotEntityTreatment:a_r:2".
            val treatmentTag =
                "PinotBoxShotEntityTreatment:${serverElement.sectionMetadata.sectionId}_r:${serverElement.rank}"
            BoxShotCard(
                serverElement.data.boxShot?.unifiedEntity?.imageMeta?.videoSummaryData?.title ?: "",
                boxShotUrl,
                TestTagModifiers.withTestTag(modifier, treatmentTag),
                {
                    context.onEvent(UiEvent(serverElement, UiEvent.InteractionType.Click))
                },
                0,
            )
        }
    }
}
