// Stand-in for Google Play services' reCAPTCHA client (com.google.android.gms.recaptcha, served by no registry
// reachable here): the calls the SDK makes. A client is set up with a site key and hands out a token per action,
// which names the site key, the action and when it was made; no check against Google's servers.
package com.google.android.gms.recaptcha

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object Recaptcha {
    @JvmStatic
    fun getClient(activity: Activity): RecaptchaClient = RecaptchaClient
}

object RecaptchaClient {
    private val open = HashSet<RecaptchaHandle>()

    fun init(siteKey: String): Task<RecaptchaHandle> =
        Tasks.forResult(RecaptchaHandle(siteKey).also { synchronized(open) { open.add(it) } })

    fun execute(handle: RecaptchaHandle, action: RecaptchaAction): Task<RecaptchaResultData> {
        if (synchronized(open) { handle !in open }) return Tasks.forException(IllegalStateException("handle closed"))
        return Tasks.forResult(RecaptchaResultData("${handle.siteKey}:${action.action}:${System.currentTimeMillis()}:${UUID.randomUUID()}"))
    }

    fun close(handle: RecaptchaHandle): Task<Boolean> = Tasks.forResult(synchronized(open) { open.remove(handle) })
}

class RecaptchaHandle(val siteKey: String)

class RecaptchaAction(val action: String)

class RecaptchaResultData(private val token: String) {
    fun getTokenResult(): String = token
}
