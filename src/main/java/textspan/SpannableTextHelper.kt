package textspan

import android.text.Spannable
import android.widget.TextView

/** Sets styled text (links, spans) on text views. */
object SpannableTextHelper {
    @JvmStatic
    fun setText(view: TextView, text: Spannable) = view.setText(text, TextView.BufferType.SPANNABLE)
}
