/*
 * Holds the player event kinds, each tied to a fixed event name string, plus a shared string
 * helper. decodeString fills a static character table on its first call, then builds each output
 * character by XOR-ing the input character with the table entry at the same index.
 */
package playerevents

enum class PlayerEvent(val eventName: String) {
    ON_USER_STATE_CHANGE("onUserStateChange"),
    ON_NETFLIX_UI_VISIBLE("onNetflixUiVisible"),
    ON_NETFLIX_UI_HIDDEN("onNetflixUiHidden"),
    GAME_PLAY_EVENT_START("gamePlayEventStart"),
    GAME_PLAY_EVENT_HEARTBEAT("gamePlayEventHeartbeat"),
    GAME_PLAY_EVENT_STOP("gamePlayEventStop");

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        @JvmStatic
        fun decodeString(s: String): String {
            var state = 3
            if (decodeTable == null) {
                // The table is built once and reused by later calls, and its 0x7FFF entries bound
                // how long an input can be.
                decodeTable = CharArray(0x7FFF)
                for (i in 0 until 0x7FFF) {
                    state = (state + (state xor i) + 31) % 63
                    decodeTable!![i] = state.toChar()
                }
            }
            val sb = CharArray(s.length)
            val sourceChars = s.toCharArray()
            for (i in s.indices) {
                // sb starts filled with zero chars, so the addition leaves just the XOR result.
                sb[i] = (sb[i].code + (sourceChars[i].code xor decodeTable!![i].code)).toChar()
            }
            return String(sb)
        }
    }
}
