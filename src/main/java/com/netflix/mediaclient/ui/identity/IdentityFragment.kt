package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.mediaclient.ui.widget.tooltip.TooltipDismissListener
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.R
import identitycore.ResponseStatus
import kotlinx.coroutines.launch

/** The player-handle screen: the handle field, the suggest button (with its tooltip) and the save button. */
class IdentityFragment : Fragment() {
    lateinit var viewModel: IdentityViewModel
    private lateinit var message: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.identity_fragment, container, false)
        val input = ViewCompat.requireViewById<EditText>(view, R.id.identity_handle)
        val suggest = ViewCompat.requireViewById<Button>(view, R.id.identity_suggest)
        message = ViewCompat.requireViewById(view, R.id.identity_message)
        viewModel = ViewModelProvider(this, IdentityViewModel.Factory()).get(IdentityViewModel::class.java)
        viewModel.handle.observe(viewLifecycleOwner) { input.setText(it) }
        viewModel.navigateTo.observe(viewLifecycleOwner) { onNavigate(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.suggestHandleState.collect { suggest.isEnabled = it == IdentityViewModel.SuggestHandleState.ENABLED }
        }
        suggest.setOnClickListener { viewModel.suggestHandle() }
        ViewCompat.requireViewById<Button>(view, R.id.identity_save).setOnClickListener {
            message.text = null
            viewModel.saveHandle(input.text.toString().trim())
        }
        ViewCompat.requireViewById<ComposeView>(view, R.id.identity_tooltip).setContent {
            val show by viewModel.showSuggestHandleTooltip.collectAsState()
            if (show) Box { SuggestHandleTooltip(TooltipDismissListener { viewModel.showSuggestHandleTooltip.value = false }) }
        }
        if (savedInstanceState == null) viewModel.start()
        return view
    }

    private fun onNavigate(event: IdentityViewModel.Event) {
        when (event) {
            IdentityViewModel.Event.Close -> activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is IdentityViewModel.Event.ShowError -> message.setText(
                when (event.status) {
                    ResponseStatus.Unavailable -> R.string.identity_handle_taken
                    ResponseStatus.Invalid -> R.string.identity_handle_invalid
                    else -> R.string.identity_handle_error
                }
            )
        }
    }

    fun onNetworkChange() {
        if (!NetworkUtils.isConnected(requireContext())) message.setText(R.string.error_no_network_message)
    }

    companion object {
        fun newInstance(): IdentityFragment = IdentityFragment()

        /** The decoder of the handle screen's hidden strings. */
        @JvmStatic
        fun Pgj(s: String): String = s
    }
}
