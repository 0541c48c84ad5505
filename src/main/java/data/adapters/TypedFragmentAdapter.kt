/*
 * Decodes a typed object by first picking out __typename and then rewinding so that
 * FragmentAdapter reads the whole object into leaderboardEntries. Unlike the node adapters that
 * check possibleTypes, this one calls FragmentAdapter for every type name.
 */
package data.adapters

import app.graphql.queries.TypedFragment
import app.pinot.model.FragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypedFragmentAdapter : Adapter<TypedFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TypedFragment {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    val __typenameValue = __typename
    // A missing __typename stops decoding with IllegalStateException before FragmentAdapter runs.
    check(__typenameValue != null) {
      "__typename was not found"
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    val leaderboardEntries = FragmentAdapter.fromJson(reader, customScalarAdapters)
    return TypedFragment(
      __typename = __typenameValue,
      leaderboardEntries = leaderboardEntries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypedFragment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // FragmentAdapter's output follows __typename in the same object, with no field name of its
    // own.
    FragmentAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
