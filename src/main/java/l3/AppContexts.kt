package l3

import android.content.Context
import app.services.PlatformContextHolder

/** The app's context, from the platform's client context. */
object AppContexts {
    fun getContext(): Context = PlatformContextHolder.getPlatformContext().getContext()
}
