package app.social.buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** The screen's close button (an X). */
@Composable
fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painterResource(HawkinsIcon.X.standardSize), contentDescription = "Close")
    }
}
