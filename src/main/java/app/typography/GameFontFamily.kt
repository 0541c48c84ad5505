package app.typography

import androidx.compose.ui.text.font.FontFamily

/** The font family of the games' texts. */
typealias GameFontFamily = FontFamily
