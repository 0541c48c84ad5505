/*
 * Turns navigation events from the menu settings view model into screen launches, dialogs, toasts
 * and error logs for the hosting activity. observeMenuSettingsViewModelEvents is the entry point:
 * it subscribes to the view model's navigateTo stream and sends each event to one open, show or
 * close method. Most open methods start another activity with a generated session key, and the
 * web-backed ones first build their URL through UrlBuilder with the current language tag and
 * source. Sign-out and account settings go back through the view model for logout or an auto-login
 * token, whose results arrive later as events or callbacks. Closing the menu first checks whether
 * the current profile lacks a handle.
 */
package com.netflix.mediaclient.ui.menu

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.OnlineVisibilityActivity
import com.netflix.games.social.SocialConstants
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserProfileHelper
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.ContextUtils
import com.netflix.mediaclient.util.DialogHelper
import com.netflix.mediaclient.util.GameLauncher
import com.netflix.mediaclient.util.UrlBuilder
import com.netflix.nfgsdk.R
import app.errors.ClLogger
import app.errors.ErrorLogger
import app.services.PlatformContextHolder
import config.BackendEnvironment
import config.Endpoints
import java.text.SimpleDateFormat

/**
 * Holds the view model and activity for its whole lifetime; context is the same activity object,
 * used wherever an Android Context is needed for toasts and resources.
 */
class MenuActionHandler(internal val viewModel: MenuSettingsViewModel, internal val activity: NetflixActivity) {
    internal val context: NetflixActivity = activity
    /**
     * One error logger per handler, used only by showLogoutError.
     */
    private val errorLogger = ErrorLogger(ClLogger())
    companion object {
        const val TAG: String = ""
    }

    /**
     * The two callbacks let the fragment own the loading UI. This handler shows it only for
     * Loading and hides it only for ShowRefreshProfilesError.
     */
    internal fun observeMenuSettingsViewModelEvents(
        fragment: NetflixFragment,
        menuCL: MenuCL,
        showLoadingScreen: () -> Unit,
        hideLoadingScreen: () -> Unit
    ) {
        // With the fragment as lifecycle owner, events are delivered only while the fragment is
        // active, and the observer is dropped when the fragment is destroyed.
        viewModel.navigateTo.observe(fragment) {
                event: MenuSettingsViewModel.Event ->
            when (event) {
                MenuSettingsViewModel.Event.Close -> closeMenu()
                MenuSettingsViewModel.Event.OpenProfileSelector -> openProfileSelector()
                MenuSettingsViewModel.Event.OpenAchievements -> openAchievements(menuCL)
                MenuSettingsViewModel.Event.OpenHelp -> openHelp()
                MenuSettingsViewModel.Event.OpenGameHandle -> openGameIdentity()
                MenuSettingsViewModel.Event.OpenFriends -> openFriends()
                MenuSettingsViewModel.Event.OpenBlockedPlayers -> openBlockedPlayers()
                MenuSettingsViewModel.Event.OpenOnlineVisibility -> openOnlineVisibility()
                MenuSettingsViewModel.Event.OpenCommunityGuidelines -> openCommunityGuidelines()
                MenuSettingsViewModel.Event.SignOut -> openSignOut()
                MenuSettingsViewModel.Event.OpenAccountSetting -> openAccountSetting(fragment)
                is MenuSettingsViewModel.Event.OpenGameDetails -> openGameDetails(event)
                is MenuSettingsViewModel.Event.OpenGameOrInPlayStore -> openPlayStore(event)
                is MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
                    showRefreshProfilesError()
                    hideLoadingScreen()
                }
                is MenuSettingsViewModel.Event.ShowLogoutError -> showLogoutError(event)
                MenuSettingsViewModel.Event.Loading -> showLoadingScreen()
            }
        }
    }

    /**
     * Passes the package name, shared metadata id and universal deeplink from the event straight
     * to GameLauncher.goPlayStore, with no checks here.
     */
    internal fun openPlayStore(event: MenuSettingsViewModel.Event.OpenGameOrInPlayStore) {
        GameLauncher.goPlayStore(
            activity,
            event.gamePackageName,
            event.sharedMetadataUUID,
            event.universalDeeplink
        )
    }

    internal fun openGameDetails(event: MenuSettingsViewModel.Event.OpenGameDetails) {
        GameLauncher.openGameDetails(
            activity,
            event.gameId,
            event.sharedMetadataUUID,
            event.trackingInfo
        )
    }

    /**
     * The activity finishes whether or not checkForceHandleCreation started the profile selector.
     * For a profile missing a handle, the selector is launched just before the menu closes.
     */
    internal fun closeMenu() {
        checkForceHandleCreation()
        activity.finish()
    }

    internal fun openProfileSelector() {
        ProfilesGateActivity.startProfilesGatesActivityForResult(
            activity,
            sessionKey = NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX(""))
        )
    }

    /**
     * Nothing opens right away: an observer is added on aboutGame, and each MenuAboutGame it emits
     * opens the about-game page. LiveData delivers an already set value at once, and
     * viewLifecycleOwner removes the observer together with the fragment's view.
     */
    internal fun openAccountSetting(fragment: NetflixFragment) {
        viewModel.aboutGame.observe(fragment.viewLifecycleOwner) { menuAboutGame: MenuAboutGame ->
            openAboutGame(menuAboutGame)
        }
    }

    internal fun openAchievements(menuCL: MenuCL) {
        // The tap is logged through menuCL before the achievements screen is started.
        menuCL.logAchievementsTapped()
        AchievementsActivity.startAchievementsActivity(
            activity, sessionKey = NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX(""))
        )
    }

    internal fun openHelp() {
        val url: String = MenuSettingsRepository.PNX("")
        // The language tag is null when PlatformContextHolder holds no platform context, and the
        // source comes from the activity.
        val helpUrl =
            UrlBuilder.build(
                requestedUrl = url,
                langTag = PlatformContextHolder.platformContext?.getLanguageTag(),
                source = ContextUtils.getSource(context)
            )
        // ucid is null when there is no current profile.
        ExternalLinkActivity.startActivity(
            activity, helpUrl, viewModel.currentProfile?.ucid,
            AppView.help, NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX(""))
        )
    }

    internal fun showRefreshProfilesError() {
        Log.debug(MenuSettingsRepository.PNX(""), MenuSettingsRepository.PNX(""))
        // Shows the no-network text as a long toast, then records a network ErrorOccurred event
        // tagged with the game play session id.
        Toast.makeText(context, context.resources.getText(R.string.error_no_network_message), Toast.LENGTH_LONG).show()
        val message = MenuSettingsRepository.PNX("")
        // Yields the string "-3", which is passed as both code arguments of ErrorDetails.
        val code = (-3).toString()
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.network,
                ErrorDetails(code, code, true, null, arrayOf(message)),
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }

    internal fun openGameIdentity() {
        // The second argument is true when the current profile is null or its full handle is null
        // or empty, so a missing profile counts the same as a missing handle.
        IdentityActivity.startIdentityCreationActivity(activity,
            viewModel.currentProfile?.fullHandle.isNullOrEmpty(),
            AppView.netflixGameMenu,
            NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX(""))
        )
    }

    internal fun openBlockedPlayers() = BlockedPlayersActivity.start(activity)

    internal fun openCommunityGuidelines() {
        val langTag = PlatformContextHolder.platformContext?.getLanguageTag()
        // Uses the positional build overload, passing null, null and false for its middle
        // arguments, where openHelp uses named arguments.
        val communityGuidelinesUrl: String = UrlBuilder.build(MenuSettingsRepository.PNX(""), null, null, false, langTag, ContextUtils.getSource(activity))
        ExternalLinkActivity.startActivity(
            activity,
            communityGuidelinesUrl,
            viewModel.currentProfile?.ucid,
            AppView.communityGuideline,
            NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX(""))
        )
    }

    internal fun openFriends() {
        val dateFormat: SimpleDateFormat = SocialConstants.dateFormat
        FriendsListActivity.start(activity)
    }

    private fun openAboutGame(aboutGame: MenuAboutGame) {
        val environment = Endpoints.getEnvironment(activity)
        // Picks a base URL by backend environment: pre and prod share one branch, test has its
        // own, and any other environment falls to else.
        val lotusBaseUrl: String = when (environment) {
            BackendEnvironment.pre, BackendEnvironment.prod -> ""
            BackendEnvironment.test -> ""
            else -> ""
        }

        val url = MenuSettingsRepository.PNX(lotusBaseUrl) + MenuSettingsRepository.PNX("")
        // The first lambda runs with the fetched token as it and opens the auto-login URL in the
        // in-app web view. The second lambda shows a short failure toast and opens nothing.
        viewModel.fetchAutoLoginTokenAndOpenUrlInApp({
            val autoLoginUrl = UrlBuilder.build(url, it, aboutGame.esn, true)
            AccountWebViewActivity.startActivity(activity, autoLoginUrl, NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX("")))
        }, {
            Toast.makeText(context, R.string.inapp_webview_autologin_token_failure, Toast.LENGTH_SHORT).show()
        })
    }

    internal fun openOnlineVisibility() = OnlineVisibilityActivity.start(activity)

    internal fun openSignOut() {
        // The cancel button has no listener, so it only dismisses the dialog. The confirm button
        // calls viewModel.logout; a ShowLogoutError event that arrives afterwards is handled by
        // showLogoutError.
        val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle)
            .setTitle(R.string.logout_confirmation_dialog_title)
            .setMessage(R.string.logout_confirmation_dialog_message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.logout_confirmation_dialog_cta) { _, _ -> viewModel.logout() }
        val dialog = builder.create()
        DialogHelper.show(dialog)
    }

    internal fun showLogoutError(event: MenuSettingsViewModel.Event.ShowLogoutError) {
        Log.debug(MenuSettingsRepository.PNX(""), MenuSettingsRepository.PNX("") + event.message)
        Toast.makeText(context, context.resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG).show()
        // A null status message is replaced with an empty string so logError always receives a
        // non-null message.
        errorLogger.logError(ErrorType.identity, event.status.message ?: "", event.status, true)
    }

    /**
     * Finishes the activity without the handle check that closeMenu performs.
     */
    internal fun closeProfileSettings() = activity.finish()

    /**
     * Returns true only when a current profile exists and UserProfileHelper reports its handle
     * missing, after the profile selector has been started. A null profile, or one that has a
     * handle, returns false and starts nothing.
     */
    internal fun checkForceHandleCreation(): Boolean {
        viewModel.currentProfile?.let { profile ->
            // Profiles without a handle are sent to the profile selector
            val isMissingHandle = UserProfileHelper.isHandleMissing(profile)
            if (isMissingHandle) {
                openProfileSelector()
                return true
            }
        }
        return false
    }
}
