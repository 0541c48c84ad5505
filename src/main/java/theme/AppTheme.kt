package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/** The SDK's screens' theme: light text on dark surfaces. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = MaterialTheme(colorScheme = darkColorScheme(), content = content)
