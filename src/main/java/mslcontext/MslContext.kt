package mslcontext

import android.content.Context
import com.netflix.mediaclient.Log
import drm.MslCallbacks
import drm.MslConfig
import org.json.JSONObject

/** The MSL context: the configuration, the callbacks and the store of the tokens the MSL server issued. */
class MslContext(val config: MslConfig, val callback: MslCallbacks) {
    val store = Store(callback.appContext)

    /** The same store, read by entity. */
    val entities: Store
        get() = store

    var attempt = 0

    fun buildRequest(payload: ByteArray?): Message = Message(config.endpoint, payload)

    fun beginAttempt(attempt: Int) {
        this.attempt = attempt
    }

    fun recordFailure(attempts: Int, error: Throwable) {
        Log.error(TAG, "MSL request failed after $attempts attempts: $error")
    }

    class Message(val url: String, val payload: ByteArray?)

    /** The entity's master token and the user-id tokens by user id, kept in the app's preferences. */
    class Store(context: Context) {
        private val prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        var masterToken: String? = prefs.getString(MASTER, null)
        val namedEntries: MutableMap<String, String> = HashMap()

        init {
            val saved = JSONObject(prefs.getString(USERS, "{}")!!)
            saved.keys().forEach { namedEntries[it] = saved.getString(it) }
        }

        val entries: List<String>
            get() = listOfNotNull(masterToken) + namedEntries.values

        fun find(key: String): String? = namedEntries[key]

        fun getEntity(key: String?): String? = namedEntries[key]

        fun putEntity(key: String?, entity: String) {
            namedEntries[key ?: return] = entity
            save()
        }

        fun save() {
            prefs.edit().putString(MASTER, masterToken).putString(USERS, JSONObject(namedEntries as Map<*, *>).toString()).apply()
        }

        fun clear() {
            masterToken = null
            namedEntries.clear()
            save()
        }
    }

    companion object {
        private const val TAG = "msl"
        private const val MASTER = "master"
        private const val USERS = "users"
    }
}
