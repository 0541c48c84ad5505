/*
 * Stand-in for the maker's Hawkins design tokens (not served by any registry): only the tokens the
 * SDK's screens name, each a plain colour, and the theme a preview is drawn in.
 */
package com.netflix.hawkins.consumer.tokens

/** A named colour of the design system, as ARGB. */
class ColorToken(val argb: Long)

object Token {
    object Color {
        /** Small print on a dark screen, such as the about-game lines. */
        val InfoText = ColorToken(0xFFB3B3B3)

        /** A card's second line, such as a game's subtitle. */
        val SubtitleText = ColorToken(0xFF8C8C8C)

        /** Neutral greys; n2.e is the raised surface of a sheet. */
        object n2 {
            val e = ColorToken(0xFF232323)
        }

        object Surface {
            val sheetContainer = ColorToken(0xFF232323)
        }
    }
}

/** The theme a screen is drawn in. */
enum class Theme {
    Dark,
    Light
}
