/*
 * Renders one app-icon server element as an AppIconCard. It pulls the title, logo, icon artwork
 * and first tag out of the element's data, and it reports each tap back through the UiContext as a
 * click event.
 */
package k

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.TestTagModifiers
import g.AppIconCard

abstract class AppIconTreatment {
    companion object {
        @Composable
        fun renderAppIcon(
            context: UiContext,
            serverElement: ServerElementEntityData.AppIconEntityData,
            modifier: Modifier,
        ) {
            // If the element has no unified entity, the composable returns before emitting any UI,
            // so nothing is drawn.
            val treatment = serverElement.data.appIcon?.unifiedEntity ?: return
            // The tag joins the section id and the rank, so each slot gets its own tag. For
            // example, section "a" at rank 2 gives "PinotAppIconEntityTreatment_s:a_r:2".
            val treatmentTag =
                "PinotAppIconEntityTreatment_s:${serverElement.sectionMetadata.sectionId}_r:${serverElement.rank}"
            AppIconCard(
                treatment.gameSummary?.title ?: "",
                treatment.logoRef?.logoUrl?.url,
                serverElement.data.appIcon?.contextualArtwork?.icon?.imageSource?.url,
                treatment.gameSummary?.tags?.firstOrNull()?.url,
                {
                    context.onEvent(UiEvent(serverElement, UiEvent.InteractionType.Click))
                },
                TestTagModifiers.withTestTag(modifier, treatmentTag),
            )
        }
    }
}
