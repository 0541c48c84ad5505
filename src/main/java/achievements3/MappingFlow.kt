/*
 * Adapts a flow of stored entry lists into a Flow<List<Achievement>>. Each collection subscribes
 * to the source afresh and hands its emissions to a MappingCollector that holds the downstream
 * collector and the repository. The companion holds an XOR decoder whose key table is built lazily
 * and then shared.
 */
package achievements3

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val source: Flow<List<AchievementEntry>>,
    private val repository: AchievementsRepoImpl,
) : Flow<List<Achievement>> {

    override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
        source.collect(MappingCollector(collector, repository))
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /** XORs each character of [s] with a key stream that is built on first use. */
        @JvmStatic
        fun decode(s: String): String {
            var key = 3
            var table = keyTable
            if (table == null) {
                table = CharArray(32767)
                keyTable = table
                for (i in 0 until 32767) {
                    // Keys stay within 0..62. From key 3, index 0 gives (3+3+7)%63 = 13. Strings
                    // longer than 32767 characters run past the table.
                    key = (key + (key xor i) + 7) % 63
                    table[i] = key.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in s.indices) {
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
