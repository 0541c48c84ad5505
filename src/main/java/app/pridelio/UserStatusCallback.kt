/*
 * Listens for user status events. After a successful profile change, it refreshes the controller's
 * current manager and then has the controller build and register a new one, with shouldInit as the
 * social flag. Login and logout only log, and the ready and sync callbacks do nothing.
 */
package app.pridelio

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class UserStatusCallback(private val prideLioController: PrideLioController, private val shouldInit: Boolean) : UserStatusListener {

    companion object {
        @JvmStatic
        fun decodeString(string: String): String {
            var key = 3
            // The table is filled once, on the first call, from a recurrence that starts at key 3
            // and keeps every entry in 0..62; later calls reuse the cached decodeTable.
            if (decodeTable == null) {
                decodeTable = CharArray(Short.MAX_VALUE.toInt())
                repeat(Short.MAX_VALUE.toInt()) { index ->
                    val next = ((key xor index) + key + 118) % 63
                    key = next
                    decodeTable!![index] = next.toChar()
                }
            }
            val decodedStringArray = CharArray(string.length)
            val toCharArray = string.toCharArray()
            // Each output character is the input character XORed with the table entry at the same
            // index, so input longer than Short.MAX_VALUE characters indexes past the table and
            // throws.
            repeat(string.length) { index ->
                decodedStringArray[index] = (decodedStringArray[index].code + (toCharArray[index].code xor decodeTable!![index].code)).toChar()
            }
            return String(decodedStringArray)
        }

        @JvmField
        var decodeTable: CharArray? = null
    }

    override fun onUserAgentReady() {
    }

    override fun onUserAgentSynced(success: Boolean) {
    }



    override fun onLogin() {
        Log.debug("PrideLioAgentImpl", "onLogin - initAfterProfileSelection userStatusListener")
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
        Log.debug("PrideLioAgentImpl", "onLogout userStatusListener ")
    }

    override fun onProfileChange(success: Boolean) {
        if (success) {
            Log.debug("PrideLioAgentImpl", "onProfileChange userStatusListener ")
            // refresh acts on the old manager before initNotifications replaces it; if no manager
            // exists yet, only the init runs.
            prideLioController.notificationManager?.refresh()
            prideLioController.initNotifications(shouldInit)
        }
    }

}
