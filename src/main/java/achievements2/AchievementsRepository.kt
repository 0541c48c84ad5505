/*
 * Holds the logger and a GraphQL repository, which is lateinit and must be assigned before first
 * use. It also has a static string decoder whose key array is shared by all callers, built on the
 * first decode and reused afterwards.
 */
package achievements2

import achievements.AchievementLogger
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class AchievementsRepository(
    val achievementCl: AchievementLogger,
) : AchievementClient {
    lateinit var graphQLRepository: GraphQLRepository

    companion object {
        @JvmField
        var xorKey: CharArray? = null

        // Decodes a string by XOR-ing it with a lazily generated key stream
        @JvmStatic
        fun decodeXor(instanceClassName: String): String {
            var seed = 3
            if (xorKey == null) {
                val secret = CharArray(Short.MAX_VALUE.toInt())
                xorKey = secret
                for (i in secret.indices) {
                    // The modulo keeps seed between 0 and 62, so every key char is below 63.
                    seed = (seed + (seed xor i) + 13) % 63
                    secret[i] = seed.toChar()
                }
            }

            val key = xorKey!!
            val className = CharArray(instanceClassName.length)
            val encoded = instanceClassName.toCharArray()
            for (i in instanceClassName.indices) {
                // Each output char starts at zero, so it ends up as input char XOR key char; input
                // longer than the key array throws an index error.
                className[i] = (className[i] + (encoded[i].toInt() xor key[i].toInt()))
            }
            return String(className)
        }
    }
}
