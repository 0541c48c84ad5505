package badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A count in a red round badge, white on red so that it reads on any background. */
@Composable
fun CountBadge(count: Int, modifier: Modifier = Modifier) = Text(
    text = count.toString(),
    modifier = modifier.background(Color(0xFFE50914), CircleShape).defaultMinSize(20.dp).padding(horizontal = 6.dp, vertical = 2.dp),
    color = Color.White,
    fontSize = 12.sp,
    textAlign = TextAlign.Center,
)
