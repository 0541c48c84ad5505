package app.social

import app.social.webbridge.InitConfig
import app.social.webbridge.WebBridge
import com.netflix.mediaclient.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.LogTag

/** The social web view under the instrumentation test runner: keeps the URL it was given and shows nothing. */
class FakeSocialWebView private constructor() : WebBridge {
    var url: String? = null
        private set

    override fun init(initConfig: InitConfig) {}

    override fun setupWebView(url: String) {
        this.url = url
    }

    companion object {
        private val instance = FakeSocialWebView()

        @JvmStatic
        fun getInstance(): FakeSocialWebView = instance
    }
}

/** The social part's log tag. */
object SocialLogTags : LogTag("nf_social")

/** Logs a failure of the social web view's work instead of letting it reach the thread. */
class SocialExceptionHandler(override val key: CoroutineContext.Key<*>) : CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.error(SocialLogTags.logTag, "social web view failed: ${exception.message}")
    }
}
