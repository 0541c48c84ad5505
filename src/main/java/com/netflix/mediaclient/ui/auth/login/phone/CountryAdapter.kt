/*
 * A RecyclerView adapter that lists phone country codes, one "name and code" row each. The row for
 * the current location is labelled, highlighted and placed first. Both the constructor and
 * swapData pass the list through sortData, so the stored list is always in that order. Tapping a
 * row hands its phoneCode to the optional listener, and a null list shows zero rows.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import databinding.ListItemCountrySelectorTakeoverBinding

class CountryAdapter(
    private val countrySelectedListener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    countries: List<PhoneCodeListWrapper>?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    /**
     * Holds the sorted list, not the caller's order; null is treated as empty by getItemCount.
     */
    private var countries: List<PhoneCodeListWrapper>? = countries

    init {
        // For example, with Spain marked as the current location and Brazil and Albania unmarked,
        // the order becomes Spain, Albania, Brazil, because the key !currentLocation puts false
        // before true.
        this.countries = sortData(countries)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val wrapper = countries?.get(position)
        // A row whose wrapper or phoneCode is null gets no text, no click listener and no label or
        // background change.
        if (wrapper?.phoneCode == null) {
            return
        }
        val name = wrapper.phoneCode.name
        val code = wrapper.phoneCode.code
        viewHolder.textView.text = viewHolder.itemView.context?.getString(
            R.string.country_name_and_phone_code, name, code)


        // The listener is set again on every bind, so a recycled view reports the country it shows
        // now.
        viewHolder.itemView.setOnClickListener {
            countrySelectedListener?.onCountrySelected(
                wrapper.phoneCode
            )
        }

        // Both branches set the label and the background because holders are reused; a reused view
        // would otherwise keep another row's highlight.
        if (wrapper.currentLocation) {
            viewHolder.currentLocationLabel.visibility = View.VISIBLE
            viewHolder.itemView.setBackgroundResource(R.drawable.selected_country_background)
        } else {
            viewHolder.currentLocationLabel.visibility = View.GONE
            viewHolder.itemView.background = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_country_selector_takeover, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return countries?.size ?: 0
    }

    // Current location first, then by country name
    fun sortData(countries: List<PhoneCodeListWrapper>?) =
        countries?.sortedWith(compareBy({!it.currentLocation}, { it.phoneCode.name }))

    /**
     * Re-sorts the new list and redraws every row; passing null leaves the adapter with zero
     * items.
     */
    fun swapData(newData: MutableList<PhoneCodeListWrapper>?) {
        countries = sortData(newData)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        private val binding = ListItemCountrySelectorTakeoverBinding.bind(itemView)
        val textView = binding.countryName
        val currentLocationLabel = binding.currentLocationLabel
    }
}
