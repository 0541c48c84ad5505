/*
 * Shows a full-screen error for a failed status. It inflates a title, a message and up to two
 * action buttons, picks a preset Props from the status code, fills the views from it, logs an
 * ErrorOccurred event and reports the render as completed. The host context must implement
 * Listener: onAttach stores it, and each button's Props.Action receives it on click. The status
 * arrives as fragment arguments that newInstance writes under keys assigned by the companion's
 * initStrings. The presets are lazily built companion values shared by every fragment instance, so
 * the one per-status change is made with copy.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings

import drm.RestartAdvice

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.StatusBundleReader
import com.netflix.mediaclient.util.StatusCodeUtils
import com.netflix.mediaclient.util.StringConstants
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

import render.RenderReporter

import com.netflix.mediaclient.android.app.Status as ResponseInfo

import databinding.SdkErrorFragmentBinding

import services.ServiceLocator

/**
 * Meant to be created through newInstance so its arguments carry the status; onViewCreated calls
 * requireArguments, which throws if no arguments were set.
 */
public class SdkErrorFragment : Fragment() {
  /**
   * Set in onCreateView and read in onViewCreated; reading it before onCreateView returns throws
   * because the lateinit is unset.
   */
  private lateinit var binding: SdkErrorFragmentBinding

  /**
   * Assigned in onAttach, which runs before the view callbacks, so it is set by the time a button
   * can be clicked.
   */
  private lateinit var listener: Listener

  /**
   * Binds the five views by hand. Each lookup runs only if the previous one succeeded, and id
   * holds the last id tried, so on the first missing view control falls through to the throw with
   * that view's id. Example: if secondaryActionButton is absent, id is R.id.secondaryActionButton
   * and its resource name goes into the exception message.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.sdk_error_fragment, container, false)
    // The layout root must be a ConstraintLayout; any other root fails this cast with
    // ClassCastException before any child is checked.
    val constraintLayout: ConstraintLayout = view as ConstraintLayout
    var id = R.id.centerGuideline
    if (ViewBindings.findChildViewById<Guideline>(
        view,
        id
      ) != null
    ) {
      id = R.id.messageTextView
      val messageTextView: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
      if (messageTextView != null) {
        id = R.id.primaryActionButton
        val primaryActionButton: NetflixTextButton? =
            ViewBindings.findChildViewById<NetflixTextButton>(view, id)
        if (primaryActionButton != null) {
          id = R.id.secondaryActionButton
          val secondaryActionButton: NetflixTextButton? =
              ViewBindings.findChildViewById<NetflixTextButton>(view, id)
          if (secondaryActionButton != null) {
            id = R.id.titleTextView
            val titleTextView: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
            if (titleTextView != null) {
              binding = SdkErrorFragmentBinding(
                constraintLayout,
                messageTextView,
                primaryActionButton,
                secondaryActionButton,
                titleTextView
              )
              return constraintLayout
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the failing id into its full
    // resource name for the message.
    val resourceName: String = view.resources.getResourceName(id)
    throw (NullPointerException((SdkErrorActivity.decodeString("") + resourceName)))
  }

  /**
   * Maps the status to Props in a fixed precedence: the four codes in the first test, then network
   * errors, then the -90 to -119 range, then ordinal cases, with loginFailureProps as the
   * fallback. A code that fits two groups takes the earlier branch.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The stored last error code is passed to readResponseInfo along with the arguments; how the
    // two are combined is decided there.
    val sdkErrorCode: Int = SdkErrorActivity.Companion.getLastErrorCodeValue(view.context)
    val bundle: Bundle = requireArguments()
    val responseInfo: ResponseInfo = StatusBundleReader.readResponseInfo(bundle, sdkErrorCode)
    val err: StatusCode = responseInfo.statusCode
    var props: Props
    val code: Int = err.value
    // Compared on err.value, not on the ordinal used further down. These four codes show the
    // no-network text but finish through onFinish instead of killing the app as noNetworkProps
    // does.
    if (code == -401 || code == -420 || code == -403 || code == -402) {
      props = noNetworkRetryProps
    } else {
      if (StatusCodeUtils.isNetworkError(err)) {
        props = noNetworkProps
      } else if (code <= -90 && code >= -119) {
        if (RestartAdvice.restartChecker.isDeviceRestartRecommended(context, err)) {
          props = deviceRestartProps
        } else {
          props = gameRestartProps
        }
      } else {
        // Branches are keyed by StatusCode ordinals
        when (err.ordinal) {
          98 -> {
            props = gameUpdateProps
          }

          99 -> {
            props = sdkInitFailedProps
          }

          // Ordinals 92 and 93 share tokensExceededProps, the only preset with a secondary action;
          // ordinal 91 below reaches the same noNetworkProps as the isNetworkError test.
          93, 92 -> {
            props = tokensExceededProps
          }

          102 -> {
            props = gameNoLongerAvailableProps
          }

          91 -> {
            props = noNetworkProps
          }

          else -> {
            // copy returns a new Props carrying this status's show-message flag and leaves the
            // cached lazy preset unchanged for later screens.
            props = loginFailureProps.copy(showStatusMessage = responseInfo.shouldShowMessage())
          }
        }
      }
    }
    binding.titleTextView.setText(props.titleResId)
    val textView: TextView = binding.messageTextView
    var str: String = ""
    // With showStatusMessage the status's own message replaces the preset message; either way
    // SEPARATOR and the error_code string formatted with err.toString() follow. Example: preset
    // message M and status C give M, then SEPARATOR, then error_code formatted with C.
    if (props.showStatusMessage) str += responseInfo.getMessage() else str += getString(props.messageResId)
    str += StringConstants.SEPARATOR + getString(
      R.string.error_code,
      err.toString()
    )
    textView.setText(str)
    binding.primaryActionButton.setText(props.primaryAction.labelResId)
    // The click lambda captures props and this fragment; the companion handler then runs the
    // action with the fragment's stored listener.
    binding.primaryActionButton.setOnClickListener({ onPrimaryActionClick(props, this, it) })
    // The secondary button is shown and given a click handler only when the preset has a second
    // action, which is what keeps the !! in onSecondaryActionClick from meeting null.
    if (props.secondaryAction != null) {
      binding.secondaryActionButton.visibility = View.VISIBLE
      binding.secondaryActionButton.setText(props.secondaryAction!!.labelResId)
      binding.secondaryActionButton.setOnClickListener({ onSecondaryActionClick(props, this, it) })
    } else {
      binding.secondaryActionButton.visibility = View.GONE
    }
    // Logs the status's own message and numeric code, not the text shown on screen, with the
    // preset's errorType and the game-play session id.
    Logger.logEvent(
      (ErrorOccurred(
        null,
        props.errorType,
        ErrorDetails(
          responseInfo.getMessage(),
          err.value.toString(), true, null, null
        ), NetflixPlatformProvider.getGamePlaySessionId()
      ))
    )
    // Render completion is reported only while the fragment is attached to an activity; when
    // getActivity returns null nothing is reported.
    val activity: FragmentActivity? = getActivity()
    if (activity != null) {
      RenderReporter.reportRenderCompleted((activity), RenderCompletionReason.Success)
    }
  }

  /**
   * Throws IllegalStateException unless the host context implements Listener, so a wrong host
   * fails at attach time instead of at the first click.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    val listener: Listener? = context as? Listener?
    if (listener == null) {
      throw IllegalStateException((context.toString() + SdkErrorActivity.decodeString("")))
    } else {
      this.listener = listener
    }
  }

  /**
   * Callbacks the host implements. Most preset actions call one of them directly; the log-out
   * action instead hands the listener to a LogoutCallback.
   */
  public interface Listener {
    public fun onFindMoreNetflixGames(reason: String)

    public fun onFinish()

    public fun onGoPlayStoreAndRetry()

    public fun onKillApp(reason: String)

    public fun onRetry()
  }

  /**
   * One error screen: string resources for title and message, a primary and an optional secondary
   * action, whether the status message replaces the preset message, and the ErrorType sent in the
   * log event. equals, hashCode and toString are written out by hand over all six fields.
   */
  public data class Props(
    public val titleResId: Int,
    public val messageResId: Int,
    public val primaryAction: Action,
    public val secondaryAction: Action? = null,
    public val showStatusMessage: Boolean = false,
    public val errorType: ErrorType
  ) {
    /**
     * Pairs a button label with the function run on click; the function receives the fragment's
     * listener, not the fragment.
     */
    public data class Action(
      public val labelResId: Int,
      public val action: (Listener) -> Unit
    ) {
      /**
       * Combines label and function hash with the multiplier 31. Example: label 5 and a function
       * hash of 2 give 5 * 31 + 2 = 157.
       */
      public override fun hashCode(): Int {
        val result: Int = labelResId
        return result * 31 + action.hashCode()
      }

      public override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        } else if (other !is Action) {
          return false
        } else {
          if (this.labelResId != other.labelResId) {
            return false
          }
          // The function is compared with its own equals, so two Actions with the same label but
          // separately created function objects may compare unequal.
          if (this.action != other.action) {
            return false
          }
          return true
        }
      }

      /**
       * Reads the companion's header and separator, which its init block assigns when the class is
       * first initialized, before toString can run.
       */
      public override fun toString(): String {
        return ("$toStringHeader$labelResId$labelSeparator$action)")
      }

      public companion object {
        private lateinit var toStringHeader: String

        private lateinit var labelSeparator: String


        /**
         * With again set to true the method first calls itself with false and then assigns again,
         * so each field is written twice; the inner call passes false, so it cannot recurse
         * further.
         */
        public fun initStrings(again: Boolean) {
          if (again) {
            initStrings(false)
          }
          toStringHeader = (SdkErrorActivity.decodeString(""))
          labelSeparator = (SdkErrorActivity.decodeString(""))
        }

        init {
          initStrings(false)
        }
      }
    }

    /**
     * Folds the six fields in declaration order with multiplier 31; a null secondaryAction adds 0
     * at its step, so Props equal under equals get equal hashes.
     */
    public override fun hashCode(): Int {
      var result: Int = titleResId.hashCode()
      result = result * 31 + messageResId.hashCode()
      result = result * 31 + primaryAction.hashCode()
      result = result * 31 + (if (secondaryAction == null) 0 else secondaryAction.hashCode())
      result = result * 31 + showStatusMessage.hashCode()
      return result * 31 + errorType.hashCode()
    }

    /**
     * Checks the same six fields as hashCode, in the same order, and returns false at the first
     * difference.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      } else if (other !is Props) {
        return false
      } else if (this.titleResId != other.titleResId) {
        return false
      } else if (this.messageResId != other.messageResId) {
        return false
      } else if (this.primaryAction != other.primaryAction) {
        return false
      } else if (this.secondaryAction != other.secondaryAction) {
        return false
      } else if (this.showStatusMessage != other.showStatusMessage) {
        return false
      } else if (this.errorType != other.errorType) {
        return false
      } else {
        return true
      }
    }

    /**
     * Reads six lateinit strings, so it relies on the companion init having run initStrings first.
     */
    public override fun toString(): String {
      return ("$toStringHeader$titleResId$messageSeparator$messageResId$primaryActionSeparator$primaryAction$secondaryActionSeparator$secondaryAction$showStatusSeparator$showStatusMessage$errorTypeSeparator$errorType)")
    }

    public companion object {
      private lateinit var toStringHeader: String

      private lateinit var messageSeparator: String

      private lateinit var primaryActionSeparator: String

      private lateinit var secondaryActionSeparator: String

      private lateinit var showStatusSeparator: String

      private lateinit var errorTypeSeparator: String


      /**
       * Same pattern as Action.initStrings: true writes each field twice, false writes it once.
       */
      public fun initStrings(again: Boolean) {
        if (again) {
          initStrings(false)
        }
        toStringHeader = (SdkErrorActivity.decodeString(""))
        messageSeparator = (SdkErrorActivity.decodeString(""))
        primaryActionSeparator = (SdkErrorActivity.decodeString(""))
        secondaryActionSeparator = (SdkErrorActivity.decodeString(""))
        showStatusSeparator = (SdkErrorActivity.decodeString(""))
        errorTypeSeparator = (SdkErrorActivity.decodeString(""))
      }

      init {
        initStrings(false)
      }
    }
  }

  /**
   * Holds the preset screens, their click handlers and the argument keys; all of it is shared by
   * every fragment instance.
   */
  public companion object {
    public const val TAG: String = ""


    /**
     * Each preset is built on first access through lazy and then reused, so its Action lambdas are
     * created once.
     */
    private val noNetworkProps: Props by lazy {
      Props(
        R.string.error_no_network_title,
        R.string.error_no_network_message,
        Props.Action(
          R.string.label_ok,
          { listener: Listener ->
            this.killAppOnNoNetwork(
              listener
            )
          }
        ), errorType = ErrorType.network
      )
    }

    private fun killAppOnNoNetwork(listener: Listener) {
      listener.onKillApp(SdkErrorActivity.decodeString(""))
    }

    /**
     * Same title and message as noNetworkProps, but the OK button calls onFinish instead of
     * onKillApp.
     */
    private val noNetworkRetryProps: Props by lazy {
      Props(
        R.string.error_no_network_title,
        R.string.error_no_network_message,
        Props.Action(
          R.string.label_ok,
          { listener: Listener ->
            this.finishActivity(
              listener
            )
          }
        ), errorType = ErrorType.network
      )
    }

    private fun finishActivity(listener: Listener) {
      listener.onFinish()
    }

    /**
     * Chosen for the -90 to -119 range when the restart checker does not recommend a device
     * restart; both restart presets report ErrorType.drm.
     */
    private val gameRestartProps: Props by lazy {
      Props(
        R.string.error_game_restart_recommended_title,
        R.string.error_game_restart_recommended_message,
        Props.Action(
          R.string.label_ok,
          { listener: Listener ->
            this.killAppOnGameRestart(
              listener
            )
          }
        ), errorType = ErrorType.drm
      )
    }

    private fun killAppOnGameRestart(listener: Listener) {
      listener.onKillApp(SdkErrorActivity.decodeString(""))
    }

    private val deviceRestartProps: Props by lazy {
      Props(
        R.string.error_device_restart_recommended_title,
        R.string.error_device_restart_recommended_message,
        Props.Action(
          R.string.label_ok,
          { listener: Listener ->
            this.killAppOnDeviceRestart(
              listener
            )
          }
        ), errorType = ErrorType.drm
      )
    }

    private fun killAppOnDeviceRestart(listener: Listener) {
      listener.onKillApp(SdkErrorActivity.decodeString(""))
    }

    /**
     * The fallback for any status not matched earlier; onViewCreated uses it only through copy, so
     * the show-message flag follows the status.
     */
    private val loginFailureProps: Props by lazy {
      Props(
        R.string.error_login_failure_unknown_title,
        R.string.error_login_failure_unknown_message,
        Props.Action(
          R.string.label_ok,
          { listener: Listener ->
            this.killAppOnLoginFailure(
              listener
            )
          }
        ), errorType = ErrorType.config
      )
    }

    private fun killAppOnLoginFailure(listener: Listener) {
      listener.onKillApp(SdkErrorActivity.decodeString(""))
    }

    private val gameNoLongerAvailableProps: Props by lazy {
      Props(
        R.string.error_game_no_longer_available, R.string.error_game_no_longer_available_description, Props.Action(
          R.string.error_cta_find_more_games_on_netflix,
          { listener: Listener ->
            this.openNetflixGames(
              listener
            )
          }
        ), errorType = ErrorType.config
      )
    }

    private fun openNetflixGames(listener: Listener) {
      listener.onFindMoreNetflixGames(SdkErrorActivity.decodeString(""))
    }

    /**
     * Selected by ordinal 98; its button calls onGoPlayStoreAndRetry.
     */
    private val gameUpdateProps: Props by lazy {
      Props(
        R.string.error_game_update_title, R.string.error_game_update_message, Props.Action(
          R.string.error_game_update_cta,
          { listener: Listener ->
            this.openPlayStoreAndRetry(
              listener
            )
          }
        ), errorType = ErrorType.appStore
      )
    }

    private fun openPlayStoreAndRetry(listener: Listener) {
      listener.onGoPlayStoreAndRetry()
    }

    /**
     * The only preset with two buttons: the first calls onRetry, the second requests a logout.
     */
    private val tokensExceededProps: Props by lazy {
      Props(
        R.string.error_tokens_exceeded_title,
        R.string.error_tokens_exceeded_message,
        Props.Action(
          R.string.error_try_again,
          { listener: Listener ->
            this.retryRequest(
              listener
            )
          }
        ), Props.Action(
          R.string.error_log_out,
          { listener: Listener ->
            this.logOutUser(
              listener
            )
          }
        ), errorType = ErrorType.identity
      )
    }

    private fun retryRequest(listener: Listener) {
      listener.onRetry()
    }

    /**
     * Requests a tokens-exceeded logout from the UserAgent found in the platform's service
     * locator; if the platform, the locator or the agent is null, the click has no effect here.
     */
    private fun logOutUser(listener: Listener) {
      val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
      if (netflixPlatform != null) {
        var agent: UserAgent? = null
        val serviceLocator: ServiceLocator? = netflixPlatform.serviceLocator
        if (serviceLocator != null) {
          agent = serviceLocator.getService(
            UserAgent::class.java
          )
        }
        if (agent != null) {
          agent.requestNgpAccessLogout(
            UserAgent.LogoutReason.TOKENS_EXCEEDED,
            createLogoutCallback(listener)
          )
        }
      }
    }

    /**
     * Each logout request gets a new LogoutCallback wrapping the listener.
     */
    private fun createLogoutCallback(listener: Listener): UserAgentCallback {
      return LogoutCallback(listener)
    }

    private val sdkInitFailedProps: Props by lazy {
      Props(
        R.string.sdk_init_failed_title,
        R.string.sdk_init_failed_message,
        Props.Action(
          R.string.label_ok,
          { listener: Listener ->
            this.killAppOnSdkInit(
              listener
            )
          }
        ), errorType = ErrorType.config
      )
    }

    private fun killAppOnSdkInit(listener: Listener) {
      listener.onKillApp(SdkErrorActivity.decodeString(""))
    }

    /**
     * Stores the status as three plain values (code number, show-message flag and message) under
     * the companion keys, which the companion init assigns before this method can run.
     */
    public fun newInstance(status: Status): SdkErrorFragment {
      val fragment = SdkErrorFragment()
      val arg: Bundle = Bundle()
      arg.putInt(statusCodeKey, status.statusCode().value)
      arg.putBoolean(statusFlagKey, status.shouldShowMessage())
      arg.putString(statusMessageKey, status.getMessage())
      fragment.setArguments(arg)
      return fragment
    }

    /**
     * The action gets the listener that onAttach stored on the given fragment.
     */
    private fun onPrimaryActionClick(props: Props, fragment: SdkErrorFragment, view: View) {
      props.primaryAction.action(fragment.listener)
    }

    private fun onSecondaryActionClick(props: Props, fragment: SdkErrorFragment, view: View) {
      val secondary = props.secondaryAction!!
      secondary.action(fragment.listener)
    }


    private lateinit var statusFlagKey: String

    private lateinit var statusMessageKey: String

    private lateinit var statusCodeKey: String

    /**
     * true writes each key twice through the nested false call; the init block below calls it once
     * with false.
     */
    public fun initStrings(again: Boolean) {

      if (again) {
        initStrings(false)
      }
      statusFlagKey = (SdkErrorActivity.decodeString(""))

      statusMessageKey = (SdkErrorActivity.decodeString(""))
      statusCodeKey = (SdkErrorActivity.decodeString(""))
    }

    init {
      initStrings(false)
    }
  }
}
