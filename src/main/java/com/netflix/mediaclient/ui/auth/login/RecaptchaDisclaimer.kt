/*
 * A collapsible disclaimer view. At first it shows only a tappable line built from two string
 * resources. The first tap hides that line, shows the full disclaimer text with clickable links,
 * and calls onExpandListener. The init block sets a vertical layout and fills in both views, but
 * skips that work in the layout editor preview.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.netflix.mediaclient.util.HtmlUtils
import com.netflix.nfgsdk.R
import databinding.RecaptchaDisclaimerBinding
import textspan.SpannableTextHelper

class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Invoked once, at the moment the disclaimer is revealed. It must be assigned before the user
     * taps, or that expansion goes unreported.
     */
    var onExpandListener: (() -> Unit)? = null

    private val binding =
        RecaptchaDisclaimerBinding.inflate(LayoutInflater.from(context), this)
    private val learnMoreButton = binding.learnMoreButton
    private val disclaimerText = binding.disclaimerText

    init {
        orientation = VERTICAL

        // In the editor preview the string lookups and HTML parsing are skipped, so both views
        // keep whatever the inflated layout gives them.
        if (!isInEditMode) {
            setupClickableLearnMore()
            // The disclosure string is parsed as HTML so its links become spans, which the
            // LinkMovementMethod set below makes respond to taps.
            SpannableTextHelper.setText(
                disclaimerText,
                HtmlUtils.fromHtml(context.getString(R.string.tou_recaptcha_disclosure_v2)) as Spannable
            )
            disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setupClickableLearnMore() {
        val notBotString = context.getString(R.string.tou_recaptcha_notbot_v2)
        val learnMoreString = context.getString(R.string.tou_recaptcha_learnmore)

        learnMoreButton.text = HtmlUtils.fromHtml("$notBotString $learnMoreString")

        // The collapsed state is the starting state: only the button is visible until it is
        // tapped.
        disclaimerText.visibility = View.GONE
        learnMoreButton.visibility = View.VISIBLE
        learnMoreButton.setOnClickListener {
            disclaimerText.visibility = View.VISIBLE
            learnMoreButton.visibility = View.GONE
            onExpandListener?.invoke()
            // Clearing the listener makes the expansion one-shot, so onExpandListener cannot fire
            // a second time.
            learnMoreButton.setOnClickListener(null)
        }
    }
}
