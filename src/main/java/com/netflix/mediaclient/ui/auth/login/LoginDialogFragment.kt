package com.netflix.mediaclient.ui.auth.login

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.RecaptchaRequestHandler
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R

/** The password sign-in: email and password, sent with a reCAPTCHA token (or the reason there is none). */
class LoginDialogFragment : AppCompatDialogFragment() {
    private lateinit var email: EditText
    private lateinit var password: EditText
    private lateinit var signIn: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.login_dialog, container, false)
        email = ViewCompat.requireViewById(view, R.id.login_email)
        password = ViewCompat.requireViewById(view, R.id.login_password)
        signIn = ViewCompat.requireViewById(view, R.id.login_sign_in)
        signIn.setOnClickListener { signIn() }
        return view
    }

    private fun signIn() {
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(SdkAuthViewModel::class.java)
        val email = email.text.toString().trim()
        val password = password.text.toString()
        if (email.isEmpty() || password.isEmpty()) return
        signIn.isEnabled = false
        RecaptchaRequestHandler(activity, RecaptchaManager.RecaptchaResponseCallback { response ->
            viewModel.login(email, password, response)
        }).execute()
    }

    /** Ready for another attempt: the password is cleared and the button enabled again. */
    fun reset() {
        if (view == null) return
        password.text.clear()
        signIn.isEnabled = true
    }

    companion object {
        val TAG: String = LoginDialogFragment::class.java.name

        /** The login help page (reset or create a password). */
        val LOGIN_HELP_URL: Uri = Uri.parse(AccessibilityUtils.YC(""))
    }
}
