/*
 * A horizontal compound view that shows a country flag. The image is loaded with Glide from a URL
 * that CountryFlagUtils derives from a country code. Accessibility services see it as a button
 * described by a country code string. The init block only sets layout and description, so no flag
 * appears until updateFlag is called.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.netflix.nfgsdk.R
import databinding.CountryFlagPickerBinding

class CountryFlagPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = CountryFlagPickerBinding.inflate(LayoutInflater.from(context), this)
    private val flagImage = binding.flagImage

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        contentDescription = context.getString(R.string.accessibility_country_code)
    }

    /**
     * Each call loads into the same ImageView, and Glide replaces any earlier request on that
     * view, so the last code passed wins.
     */
    fun updateFlag(countryCode: String) {
        Glide.with(context)
            .load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode))
            .into(flagImage)
    }

    // Announced as a button by accessibility services
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
