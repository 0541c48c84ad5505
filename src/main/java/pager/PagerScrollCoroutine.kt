package pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Animates a scroll to a page.
 *
 * @property pagerState The state of the pager.
 * @property page The page to scroll to.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class PagerScrollCoroutine(private val pagerState: PagerState, private val page: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Decodes a string by XOR-ing each character with a lazily generated key table.
         */
        @JvmStatic
        fun decode(s: String): String {
            var seed = 3
            val table = keyTable
            var index = 0
            if (table == null) {
                keyTable = CharArray(32767)
                for (position in 0 until 32767) {
                    seed = (seed + (seed xor position) + 11) % 63
                    keyTable!![position] = seed.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            while (index < s.length) {
                result[index] = (result[index].code + (chars[index].code xor keyTable!![index].code)).toChar()
                index++
            }
            return String(result)
        }
    }
}
