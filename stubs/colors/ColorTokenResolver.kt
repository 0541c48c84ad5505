/* Stand-in for the maker's Hawkins token resolver: turns a design token into its Compose colour. */
package colors

import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.ColorToken

object ColorTokenResolver {
    fun resolve(token: ColorToken): Color = Color(token.argb)
}

/** A design token's colour in a composable. */
@androidx.compose.runtime.Composable
fun tokenColor(token: ColorToken): Color = ColorTokenResolver.resolve(token)
