package com.netflix.mediaclient.ui

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.netflix.cl.model.AppView
import java.util.UUID

/** Base of the SDK's screens: what a screen is for logging, its session key, and its dialogs. */
abstract class NetflixActivity : AppCompatActivity() {
    open fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName? = null

    open fun getNetflixActivityResult(): NetflixActivityResult? = null

    open fun getUiScreen(): AppView? = null

    /** The screen that opened this one. */
    open fun getOrigination(): AppView? = null

    /** The dialog last shown by [displayServiceAgentDialog]. */
    var serviceAgentDialog: AlertDialog? = null
        private set

    fun displayServiceAgentDialog(title: String, message: String, positive: String, onPositive: Runnable?, cancelable: Boolean) =
        displayServiceAgentDialog(title, message, positive, onPositive, null, null, cancelable)

    /** Shows a dialog with a positive and, when [negative] is given, a negative button. */
    fun displayServiceAgentDialog(
        title: String, message: String, positive: String, onPositive: Runnable?,
        negative: String?, onNegative: Runnable?, cancelable: Boolean,
    ) {
        if (isFinishing || isDestroyed) return
        val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(positive) { _, _ -> onPositive?.run() }
        if (negative != null) builder.setNegativeButton(negative) { _, _ -> onNegative?.run() }
        serviceAgentDialog = builder.show()
    }

    companion object {
        @JvmStatic
        fun addNetflixActivitySessionKey(intent: Intent, sessionKey: String) {
            intent.putExtra(SESSION_KEY, sessionKey)
        }

        private const val SESSION_KEY = "netflixActivitySessionKey"
    }
}

/** What a screen's flow hands back when it ends. */
enum class NetflixActivityResult { EndUiFlow }

/** Session keys that tie a screen to the flow that opened it. */
object NetflixActivitySessionKeyGenerator {
    @JvmStatic
    fun generate(prefix: String): String = prefix + UUID.randomUUID()
}

object NetflixActivityStateManager {
    enum class NetflixActivityName { SdkAuthActivity, IdentityActivity }
}

/** Holds the coroutines of a screen's checks, which live as long as the screen (not its views). */
class VisibilityCounterViewModel : ViewModel()
