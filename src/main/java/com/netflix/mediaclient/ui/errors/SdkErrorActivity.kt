package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.SdkBaseActivity

/** The SDK's error screen: shows [SdkErrorFragment] for a status and carries out the action the player picks. */
class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        if (savedInstanceState == null) {
            val status = lastError ?: return finish()
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, SdkErrorFragment.newInstance(status), SdkErrorFragment.TAG).commit()
        }
    }

    override fun onFindMoreNetflixGames(reason: String) = openFindMoreNetflixGames(reason)

    override fun onFinish() = finish()

    override fun onGoPlayStoreAndRetry() = goPlayStoreAndCheckAuth(decodeString(""))

    override fun onKillApp(reason: String) = killApp(reason)

    override fun onRetry() = doCheckAuth()

    companion object {
        private const val CONTAINER_ID = android.R.id.content + 1

        @Volatile
        private var lastError: Status? = null

        /** Hidden-string decoder: decodes nothing, returns its argument. */
        @JvmStatic
        fun decodeString(s: String): String = s

        /** The code value of the status the error screen was last opened for. */
        @JvmStatic
        fun getLastErrorCodeValue(context: Context): Int = lastError?.statusCode?.value ?: 0

        /** Opens the error screen for [status]. */
        @JvmStatic
        fun start(context: Context, status: Status) {
            lastError = status
            context.startActivity(Intent(context, SdkErrorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
