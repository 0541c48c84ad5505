/*
 * Fetches an auto-login token and, when its status is Ok, sets up the social web view on the main
 * thread with a URL built from a fixed base address and that token. A fake or a real web view is
 * chosen by whether a test runner class can be loaded, and the chosen view is stored on the agent.
 * agent.initState works as a retry budget. A failed fetch, or a bridge that is not ready within
 * 5000 ms, calls agent.startSocialWebView again only while initState is above zero, and each retry
 * lowers it by one.
 */
package app.social

import android.os.SystemClock
import auth.autologin.AutoLoginTokenFetcher
import loginstatus.AutoLoginStatus
import app.social.webbridge.SingletonWebView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.TestRunnerDetector
import com.netflix.mediaclient.util.UrlBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AutoLoginWebViewLoader(
    private val loginTokenSource: AutoLoginTokenFetcher,
    private val agent: SocialUiAgentImpl,
    private val userAgent: UserAgent,
) {
    /**
     * Suspends only for the token fetch. The web view work runs in a separately launched
     * main-thread job, so load can return before setup has happened.
     */
    suspend fun load() {
        val loginTokenResponse = loginTokenSource.fetchToken()
        Log.debug("nf_socialUiAgentImpl", "createAutoLoginToken  Response $loginTokenResponse")
        // Any status other than Ok goes to the else branch, which spends one unit of initState.
        if (loginTokenResponse.status == AutoLoginStatus.Ok) {
            val url =
                UrlBuilder.build(
                    "https://develop.staging.web.example/games/webview/1.1.1",
                    loginTokenResponse.token
                )

            // The new scope has its own Job, so this work is not cancelled when the caller of load
            // is cancelled.
            CoroutineScope(Dispatchers.Main).launch(SocialExceptionHandler(CoroutineExceptionHandler.Key)) {
                Log.debug("nf_socialUiAgentImpl", "load empty URL for webview init")
                val appContext = agent.appContext.applicationContext
                // cached check whether the app runs under the instrumentation test runner
                val underTest =
                    TestRunnerDetector.isUnderTest ?: run {
                        var found = false
                        try {
                            Class.forName("com.netflix.testrunner.test.NetflixTestRunner")
                            found = true
                        } catch (e: Throwable) {
                            // test runner class not present
                        }
                        // Caching the result means the class lookup runs only on the first call;
                        // later calls read the stored value.
                        TestRunnerDetector.isUnderTest = found
                        found
                    }
                val service =
                    if (underTest) {
                        Log.debug(SocialLogTags.logTag, "under test return fakeSocialWebView")
                        FakeSocialWebView.getInstance()
                    } else {
                        Log.debug(
                            SocialLogTags.logTag,
                            "not under test return SingletonSocialWebView"
                        )
                        SingletonWebView.getInstance(appContext.applicationContext)
                    }
                // This flag is set by SocialWebBridgeListener. When it is already true, setup and
                // the wait are skipped, but the service is still stored below.
                if (agent.initialized) {
                    Log.debug(
                        "nf_socialUiAgentImpl",
                        "webClient already ready no need to setup again"
                    )
                } else {
                    service.setupWebView(url)
                    // Polling runs on Default and spins without suspending until the agent is
                    // initialized, initState reaches 0, or 5000 ms pass.
                    CoroutineScope(Dispatchers.Default).launch {
                        val startTime = SystemClock.elapsedRealtime()
                        // wait for the web bridge; if it is not ready in time, set the web view up once more
                        while (!agent.initialized && agent.initState > 0) {
                            if (SystemClock.elapsedRealtime() - startTime > 5000L) {
                                Log.debug(
                                    "nf_socialUiAgentImpl",
                                    "WebClient not ready after 5000 ms try setting up social webview again"
                                )
                                // Example: initState 2 drops to 1 on the first timeout. If a later
                                // wait also times out, it drops to 0, the loop condition then
                                // fails, and no further retry starts here.
                                agent.initState = agent.initState - 1
                                agent.startSocialWebView(userAgent)
                                break
                            }
                        }
                    }
                }
                // The service is stored only after setup has been started, so a bridge-ready
                // callback that arrives earlier finds no stored web view.
                agent.singletonSocialWebView = service
            }
        } else {
            Log.error("nf_socialUiAgentImpl", "Failed to fetch alt for social web view")
            // This guard stops initState from going below zero and limits how many times a failed
            // fetch restarts setup.
            if (agent.initState > 0) {
                agent.initState = agent.initState - 1
                agent.startSocialWebView(userAgent)
            }
        }
    }
}
