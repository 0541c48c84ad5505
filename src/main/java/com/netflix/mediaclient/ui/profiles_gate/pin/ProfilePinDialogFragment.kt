/*
 * Shows a dialog where the user types the PIN of a locked profile and reacts to the outcome
 * through an activity-scoped view model. onCreateView binds the layout, reads the profile id from
 * the arguments, subscribes to navigateTo, wires the forgot-PIN link and input listeners, and
 * raises the keyboard. The keyboard's Done action sends the PIN through selectProfile. The view
 * model's events then drive the UI: Loading swaps the field for a spinner, ShowError resets the
 * field and logs, and Close or NavigateToHandleCreationFlow dismisses the dialog and notifies the
 * parent gate fragment. Any dismissal hides the keyboard and cancels the pending selection in the
 * view model.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateFragment
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import databinding.PinDialogBinding
import app.errors.ClLogger
import app.errors.ErrorLogger

/** Dialog fragment for entering the PIN for a locked profile. */
class ProfilePinDialogFragment : AppCompatDialogFragment() {
  /**
   * Non-null only between a successful onCreateView and onDestroyView; the later !! uses depend on
   * it having just been assigned.
   */
  private var binding: PinDialogBinding? = null
  /**
   * Scoped to the host activity, so every holder in the same activity gets this instance and its
   * navigateTo stream.
   */
  private var viewModel: ProfilePinViewModel? = null
  private val errorReporter = ErrorLogger(ClLogger())

  private var profileId: String? = null

  private var pinInput: EditText? = null
  private var messageView: NetflixTextView? = null
  private var errorIcon: ImageView? = null
  private var progressBar: ProgressBar? = null
  /**
   * Mirrors the spinner state set by showProgress; while true, the Done action is consumed without
   * submitting, so a pending check is not sent twice.
   */
  private var progressVisible = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View? {
    val view = inflater.inflate(R.layout.pin_dialog, container, false)
    // Look up every required child view; the id of the first missing one is reported
    var missingId = R.id.dialog_pin_progress_spinner
    val spinner = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
    if (spinner != null) {
      missingId = R.id.pin_forgot
      val forgot = ViewBindings.findChildViewById<NetflixTextView>(view, missingId)
      if (forgot != null) {
        missingId = R.id.pin_ic_input_error
        val icon = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (icon != null) {
          missingId = R.id.pin_input
          val input = ViewBindings.findChildViewById<EditText>(view, missingId)
          if (input != null) {
            missingId = R.id.pin_message
            val message = ViewBindings.findChildViewById<NetflixTextView>(view, missingId)
            if (message != null) {
              binding = PinDialogBinding(view as ConstraintLayout, spinner, forgot, icon, input, message)

              val args = arguments
              // Stays null if no arguments were set, in which case processUserInputPin sends
              // nothing.
              profileId = args?.getString(ProfilePinRepository.decryptString(""))

              activity?.let {
                // Activity scoped view model, tied to the Fragment's host activity
                viewModel = ViewModelProvider(it, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
              }
              // Tied to viewLifecycleOwner, so events stop arriving once the view is destroyed.
              viewModel?.navigateTo?.observe(viewLifecycleOwner) { onNavigate(it) }

              pinInput = binding!!.pinInput
              progressBar = binding!!.progressBar
              errorIcon = binding!!.pinErrorIcon
              messageView = binding!!.pinMessage

              binding!!.forgotPin.setOnClickListener { openForgotPinPage(this, it) }
              initEditTextListeners()

              showKeyboardForPin()

              return binding!!.root
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and missingId then holds that view's id; for
    // example, if pin_input is absent, the resource name of R.id.pin_input ends up in the
    // exception message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException(ProfilePinRepository.decryptString("") + resourceName)
  }

  private fun initEditTextListeners() {
    pinInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
      override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for other actions leaves them to default handling; Done is always
        // consumed, even when the PIN is too short or a check is in progress.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
          return false
        }
        if (progressVisible) {
          return true
        }
        val pin = v.text.toString()
        // Submit the keyboard's text input once enough digits are entered
        if (longEnoughToManuallySubmit(pin.length)) {
          processUserInputPin(pin)
        }
        return true
      }
    })
    pinInput?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Hide a previous error once the user edits the PIN
        showErrorIcon(false)
      }

      override fun afterTextChanged(s: Editable?) {}
    })
  }

  private fun onNavigate(event: ProfilePinViewModel.Event) {
    when (event) {
      ProfilePinViewModel.Event.Loading -> showProgress(true)
      is ProfilePinViewModel.Event.ShowError -> handlePinError(event.status)
      ProfilePinViewModel.Event.Close, ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
        // The parent is read before dismiss(); onProfileSwitched receives true only for the
        // creation-flow event.
        val gate = parentFragment as? ProfilesGateFragment
        dismiss()
        gate?.onProfileSwitched(event == ProfilePinViewModel.Event.NavigateToHandleCreationFlow)
      }
      ProfilePinViewModel.Event.Cancelled -> Unit
    }
  }

  private fun processUserInputPin(pin: String) {
    // Nothing is sent when either profileId or viewModel is null.
    profileId?.let { viewModel?.selectProfile(it, pin) }
  }

  private fun showErrorIcon(show: Boolean) {
    this.errorIcon?.visibility = if (show) { View.VISIBLE } else { View.GONE }
  }

  private fun longEnoughToManuallySubmit(length: Int): Boolean {
    // For example, "123" (3) is rejected and "1234" or longer is accepted; no upper bound is
    // applied here.
    return length >= 4
  }

  /**
   * If the field already has focus, the keyboard is requested at once. Otherwise a focus listener
   * is installed and focus is requested, and the keyboard is shown 100 ms after focus arrives,
   * through onPinFocusChange.
   */
  fun showKeyboardForPin() {
    val inputField = this.pinInput ?: return

    if (inputField.isFocused) {
      val inputMethodManager = getActivity()?.let {
        it.getSystemService(ProfilePinRepository.decryptString("")) as? InputMethodManager
      }
      inputMethodManager?.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
    } else {
      inputField.setOnFocusChangeListener { view, gainFocus ->
        onPinFocusChange(inputField, this@ProfilePinDialogFragment, view, gainFocus)
      }
      inputField.requestFocus()
    }
  }

  /** Resets the dialog after a failed PIN entry and reports the error. */
  fun handlePinError(status: Status) {
    this.pinInput?.text?.clear()
    this.pinInput?.isEnabled = true
    this.messageView?.setText(R.string.label_pin_error)
    // Must follow clear() above, because clearing fires onTextChanged, which calls
    // showErrorIcon(false) and would hide the icon again.
    this.errorIcon?.setVisibility(View.VISIBLE)
    // Brings back the input field that showProgress(true) hid and re-enables Done submission.
    showProgress(false)
    showKeyboardForPin()
    errorReporter.logError(ErrorType.identity, status.message ?: "", status, true /* logEvent */)
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Skipped when the view was never bound, since there is then no window token to hide the
    // keyboard from.
    if (this.pinInput != null) {
      val inputMethodManager = getActivity()?.let {
        it.getSystemService(ProfilePinRepository.decryptString("")) as? InputMethodManager
      }
      inputMethodManager?.hideSoftInputFromWindow(this.pinInput!!.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
    // Runs on every dismissal, including the one onNavigate triggers after Close or
    // NavigateToHandleCreationFlow.
    viewModel?.cancelPinSelection()
    super.onDismiss(dialog)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  fun showProgress(doShow: Boolean) {
    this.progressVisible = doShow
    this.progressBar?.visibility = if (doShow) { View.VISIBLE } else { View.GONE }
    // INVISIBLE rather than GONE keeps the field's space in the layout while the spinner is
    // showing.
    this.pinInput?.visibility = if (doShow) { View.INVISIBLE } else { View.VISIBLE }
  }

  companion object {
    const val TAG = ""

    private lateinit var profileIdKey: String

    /**
     * Runs when the companion is first initialized, so profileIdKey is assigned before newInstance
     * reads it.
     */
    init {
      initProfileIdKey(false)
    }

    /** Initializes the static profile ID key. */
    @JvmStatic
    fun initProfileIdKey(flag: Boolean) {
      // With true it recurses once with false, so both paths end by assigning profileIdKey; false
      // assigns it directly.
      if (flag) initProfileIdKey(false)
      profileIdKey = ProfilePinRepository.decryptString("")
    }

    private fun onPinFocusChange(inputField: EditText, fragment: ProfilePinDialogFragment, view: View, gainFocus: Boolean) {
      // Defers the keyboard request by 100 ms after each focus change; a loss of focus posts a
      // task that does nothing.
      inputField.postDelayed( { showKeyboardIfFocused(gainFocus, fragment, inputField) } , 100L)
    }

    private fun showKeyboardIfFocused(gainFocus: Boolean, fragment: ProfilePinDialogFragment, inputField: EditText) {
      if (gainFocus) {
        val inputMethodManager = fragment.activity?.let {
          it.getSystemService(ProfilePinRepository.decryptString("")) as? InputMethodManager
        }
        inputMethodManager?.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
      }
    }

    fun newInstance(profileId: String): ProfilePinDialogFragment {
      val instance = ProfilePinDialogFragment()
      instance.arguments = Bundle().apply {
        // The profile id goes into a fresh arguments Bundle under profileIdKey.
        putString(profileIdKey, profileId)
      }
      return instance
    }

    val forgotPinUriPrefix = ProfilePinRepository.decryptString("")

    private fun openForgotPinPage(fragment: ProfilePinDialogFragment, view: View) {
      // The profile id is appended to forgotPinUriPrefix; a null profileId is appended as the text
      // "null".
      val uri = Uri.parse(forgotPinUriPrefix + fragment.profileId)
      var intent = Intent(ProfilePinRepository.decryptString(""), uri)
      var activity = fragment.getActivity()
      val packageManager = activity?.getPackageManager()
      // The intent is started only if some activity resolves it; with no attached activity or no
      // handler, nothing happens.
      val component = if (packageManager != null) intent.resolveActivity(packageManager) else null
      if (component != null) {
        fragment.startActivity(intent)
      }
    }
  }
}
