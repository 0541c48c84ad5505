package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.netflix.nfgsdk.R

/** The views of layout country_flag_picker, added to its parent. */
class CountryFlagPickerBinding(val flagImage: ImageView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CountryFlagPickerBinding {
            val flag = inflater.inflate(R.layout.country_flag_picker, parent, false) as ImageView
            parent.addView(flag)
            return CountryFlagPickerBinding(flag)
        }
    }
}
