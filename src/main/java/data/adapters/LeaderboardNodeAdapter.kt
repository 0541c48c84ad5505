/*
 * Decodes a leaderboard node in two passes over one object. The first pass picks out only
 * __typename; after a rewind, LeaderboardFragmentAdapter reads the fields, but only if the type is
 * NGPLeaderboard. Encoding puts the fragment's fields beside __typename in the same object.
 */
package data.adapters

import app.graphql.queries.LeaderboardFragment
import app.graphql.queries.LeaderboardNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

public object LeaderboardNodeAdapter : Adapter<LeaderboardNode> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardNode {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only __typename is taken in this pass; the remaining fields are left to the fragment
        // adapter after the rewind.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    val __typenameValue = __typename
    // Throws IllegalStateException with "__typename was not found" if the key never appeared.
    check(__typenameValue != null) {
      "__typename was not found"
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    var leaderboardFragment: LeaderboardFragment? = null

    // __typename "NGPLeaderboard" gives a non-null leaderboardFragment; any other name gives null.
    if (
      possibleTypes("NGPLeaderboard").evaluate(
        customScalarAdapters.variables(),
        __typenameValue
      )
    ) {
      leaderboardFragment = LeaderboardFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    return LeaderboardNode(
      __typename = __typenameValue,
      leaderboardFragment = leaderboardFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardNode,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.leaderboardFragment != null) {
      LeaderboardFragmentAdapter.toJson(writer, customScalarAdapters, value.leaderboardFragment)
    }
  }
}
