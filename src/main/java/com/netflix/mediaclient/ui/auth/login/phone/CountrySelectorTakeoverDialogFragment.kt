/*
 * Shows a full-screen dialog that lists country phone codes and passes the chosen one to the
 * shared SdkAuthViewModel before closing. onCreateView binds the list and toolbar and gets the
 * view model scoped to the host activity. It then observes the view model's countries, rebuilding
 * phoneCodesData and installing a fresh CountryAdapter on each emission, and finally triggers
 * fetchLoginConfig. The toolbar's search field filters phoneCodesData by name prefix and swaps the
 * result into the adapter, so searching has no effect until the first emission has created an
 * adapter.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding

/**
 * Dialog whose content is built entirely in onCreateView, with onStart stretching its window to
 * full screen.
 */
class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView and handed to every adapter created there; it stays null before the
     * view exists.
     */
    var onCountrySelectedListener: OnCountrySelectedListener? = null

    /**
     * Replaced on every countries emission and null until the first one, so search input typed
     * before then changes nothing.
     */
    var countryAdapter: CountryAdapter? = null

    /**
     * Obtained with the activity as owner, so it is the same instance that other code using that
     * activity and factory receives.
     */
    var viewModel: SdkAuthViewModel? = null

    /**
     * Full unfiltered list that search filters from; it is cleared and refilled in place rather
     * than reassigned.
     */
    val phoneCodesData: ArrayList<PhoneCodeListWrapper> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_country_selector_takeover, container, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (recyclerView != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
            if (toolbar != null) {
                // The inflated layout's root must be a ConstraintLayout, otherwise this cast
                // throws.
                val root = view as ConstraintLayout
                val binding = DialogCountrySelectorTakeoverBinding(root, recyclerView, toolbar)

                recyclerView.setHasFixedSize(true)

                // Null when no arguments were set or no value was stored, in which case no row is
                // flagged as the current location.
                val currentLocationCountryId = arguments?.getString(decodeString(""))

                // Forwards the chosen code to the view model and then dismisses; if the view model
                // is null the dialog only closes.
                onCountrySelectedListener = OnCountrySelectedListener {
                    Log.debug(decodeString(""), "${decodeString("")}$it")
                    viewModel?.apply {
                        handleCountryCodeSelected(it)
                    }
                    dismiss()
                }

                // With no attached activity the view model stays null, so no countries are
                // observed or fetched.
                activity?.let {
                    viewModel = ViewModelProvider(it, SdkAuthViewModelFactory(it)).get(
                        SdkAuthViewModel::class.java
                    )
                }

                // Each emission rebuilds the whole list rather than merging into it.
                viewModel?.countries?.observe(this@CountrySelectorTakeoverDialogFragment) { list ->
                    phoneCodesData.clear()
                    phoneCodesData.addAll(list.map {
                        // Entries missing an id, code or country name are dropped, e.g. three
                        // countries with one null code give two rows. The current-location flag
                        // matches ids ignoring case, so "us" matches "US".
                        if (it.id != null && it.code != null && it.country?.name != null) {
                            PhoneCodeListWrapper(
                                PhoneCode(
                                    id = it.id,
                                    code = it.code,
                                    name = it.country.name,
                                ), it.id.equals(currentLocationCountryId, true)
                            )
                        } else {
                            null
                        }
                    }.filterNotNull())

                    // A new adapter holding the full list replaces the old one, so any search text
                    // already entered is not reapplied.
                    countryAdapter = CountryAdapter(onCountrySelectedListener, phoneCodesData).also {
                        recyclerView.adapter = it
                    }
                }
                // Starts loading; rows appear only when countries emits through the observer
                // above.
                viewModel?.fetchLoginConfig()

                initToolBar(binding)
                return root
            }
        }
        // Reached only when a required view is missing; missingId then holds the id of the first
        // one not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(decodeString("") + resourceName)
    }

    fun initToolBar(layout: DialogCountrySelectorTakeoverBinding) {
        layout.toolbar.apply {
            setNavigationOnClickListener { dismiss() }
            inflateMenu(R.menu.toolbar_search_menu)
            // If the menu has no search item or its action view is not a SearchView, every later
            // searchView call is skipped by the null-safe operators.
            val menuItem = menu?.findItem(R.id.search)

            val searchView = menuItem?.actionView as SearchView?
            searchView?.apply {
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Returning false leaves submit handling to the SearchView's default
                        // behavior.
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Non-empty text keeps names starting with it, ignoring case, e.g. "ger"
                        // keeps "Germany" but not "Algeria". Empty or null text restores the full
                        // list.
                        if (!TextUtils.isEmpty(newText)) {
                            countryAdapter?.swapData(
                                phoneCodesData.filter {
                                    it.phoneCode.name.startsWith(newText as String, true)
                                } as ArrayList<PhoneCodeListWrapper>
                            )
                        } else {
                            countryAdapter?.swapData(phoneCodesData)
                        }
                        return false
                    }
                })
            }

            searchView?.apply {
                queryHint = getString(R.string.search)
            }

            searchView?.apply {
                // Expands the field right away so the user can type without tapping the search
                // icon first.
                isIconified = false
            }

            searchView?.apply {
                requestFocusFromTouch()
            }

            searchView?.setOnCloseListener {
                // Make sure to also collapse action item
                menuItem?.collapseActionView()
                // Returning true consumes the close event, which is why the action item is
                // collapsed manually here.
                true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then, overriding the size the
        // style would give.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * A fun interface, so the listener can be written as the lambda used in onCreateView.
     */
    fun interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    companion object {
        const val ARG_CURRENT_LOCATION_ID = ""

        const val TAG = ""

        // Key table for decodeString, built on first use
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Applies the frameless dialog style and stores the location id in the arguments, storing
         * null when no id is given.
         */
        @JvmStatic
        fun newInstance(currentLocationCountryId: String? = null) = CountrySelectorTakeoverDialogFragment()
            .apply {
                setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog)
            }.also {
                it.arguments = Bundle().apply {
                    putString(decodeString(""), currentLocationCountryId)
                }
            }

        // Decodes an obfuscated string by XOR-ing each char with the generated key table
        @JvmStatic
        fun decodeString(s: String): String {
            // Each table entry is the previous key plus the previous key XOR its index plus 32,
            // taken mod 63, so entries lie in 0..62.
            var key = 3
            var table = keyTable
            if (table == null) {
                table = CharArray(32767)
                keyTable = table
                for (index in 0 until 32767) {
                    key = (key + (key xor index) + 32) % 63
                    table[index] = key.toChar()
                }
            }
            val decoded = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in s.indices) {
                // Each output char is the input char XORed with the table entry at the same
                // position, so output length equals input length.
                decoded[index] = decoded[index] + (chars[index].code xor table[index].code)
            }
            return String(decoded)
        }
    }
}
