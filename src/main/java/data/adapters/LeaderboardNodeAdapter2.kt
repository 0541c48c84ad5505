/*
 * Decodes a node in two passes: first it reads only "__typename", then rewinds to the start of the
 * same object and, if the type is NGPLeaderboard, lets LeaderboardFragmentAdapter2 read the
 * fragment fields. Encoding mirrors this by writing the type name and then the fragment's fields
 * into the same object.
 */
package data.adapters

import app.graphql.queries.LeaderboardNode2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

public object LeaderboardNodeAdapter2 : Adapter<LeaderboardNode2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       LeaderboardNode2 {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every node must carry a type name; without it the type check below cannot run, so parsing
    // fails with IllegalStateException.
    checkNotNull(__typename) {
      "__typename was not found"
    }

    // Read the same object again to parse the fragment when the type matches
    reader.rewind()
    // For example a type name of "NGPLeaderboard" parses the fragment, while any other type name
    // leaves leaderboardFragment null.
    val leaderboardFragment = if(possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(),
        __typename)) LeaderboardFragmentAdapter2.fromJson(reader, customScalarAdapters) else null

    return LeaderboardNode2(
      __typename = __typename!!,
      leaderboardFragment = leaderboardFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeaderboardNode2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    value.leaderboardFragment?.let { LeaderboardFragmentAdapter2.toJson(writer, customScalarAdapters, it) }
  }
}
