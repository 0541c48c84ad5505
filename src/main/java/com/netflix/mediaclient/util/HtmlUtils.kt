package com.netflix.mediaclient.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
