package app.ui.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.model.ServerElementRenderer
import com.netflix.depp.api.UiContext
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import k.PinotElementRenderer

/** The entity's card, drawn by [PinotElementRenderer]; drawn with no UI context, its taps report nowhere. */
@Composable
fun ServerElementEntityData.RenderBoxArt(modifier: Modifier) =
    PinotElementRenderer().render(ServerElementRenderer(), UiContext {}, this, modifier)

/** The app icon's card, as [RenderBoxArt] draws it. */
@Composable
fun ServerElementEntityData.AppIconEntityData.RenderAppIcon(modifier: Modifier) = RenderBoxArt(modifier)
