package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Where a tooltip's notch points from. */
enum class HawkinsTooltipNotchPlacement { BottomCenter }

/** Told when the player closes a tooltip. */
fun interface TooltipDismissListener {
    fun onDismiss()
}

private val TooltipColor = Color(0xFFFFFFFF)
private val NotchShape = GenericShape { size, _ ->
    lineTo(size.width, 0f)
    lineTo(size.width / 2, size.height)
    close()
}

/** A tooltip: dark text on a white bubble, with its notch below the middle. */
@Composable
fun HawkinsTooltip(text: String, notchPlacement: HawkinsTooltipNotchPlacement, showCloseButton: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.background(TooltipColor, RoundedCornerShape(8.dp)).padding(12.dp)) {
            Text(text, color = Color.Black)
            if (showCloseButton) Text(" ×", color = Color.Black)
        }
        if (notchPlacement == HawkinsTooltipNotchPlacement.BottomCenter) {
            Row(Modifier.size(16.dp, 8.dp).background(TooltipColor, NotchShape)) {}
        }
    }
}
