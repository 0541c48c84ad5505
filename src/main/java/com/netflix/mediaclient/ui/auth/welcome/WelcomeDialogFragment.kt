package com.netflix.mediaclient.ui.auth.welcome

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R

/** The first screen of sign-in: on to the password sign-in, or to the privacy statement and back. */
class WelcomeDialogFragment : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(SdkAuthViewModel::class.java)
        return AlertDialog.Builder(activity)
            .setTitle(R.string.welcome_title)
            .setMessage(R.string.welcome_message)
            .setPositiveButton(R.string.welcome_sign_in) { _, _ -> viewModel.navigate(SdkAuthViewModel.AuthFlow.LOGIN) }
            .setNeutralButton(R.string.welcome_privacy, null)
            .create()
            .apply {
                // the privacy page opens over the dialog, which stays for the way back
                setOnShowListener { getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { viewModel.navigate(SdkAuthViewModel.AuthFlow.PRIVACY) } }
            }
    }

    companion object {
        val TAG: String = WelcomeDialogFragment::class.java.name
    }
}
