package databinding

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.netflix.nfgsdk.R

/** The views of layout list_item_country_selector_takeover. */
class ListItemCountrySelectorTakeoverBinding(val root: View, val countryName: TextView, val currentLocationLabel: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ListItemCountrySelectorTakeoverBinding(
            view, ViewCompat.requireViewById(view, R.id.country_name), ViewCompat.requireViewById(view, R.id.current_location_label),
        )
    }
}
