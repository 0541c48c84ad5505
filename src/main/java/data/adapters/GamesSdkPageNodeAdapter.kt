/*
 * Decodes a node whose content depends on its GraphQL __typename. It scans the object for
 * __typename, rewinds, and only when the type matches PinotDefaultGamesSdkPage does
 * GamesSdkPageFragmentAdapter read the same object as a fragment. Encoding writes __typename and
 * then the fragment's fields in that same object.
 */
package data.adapters

import app.graphql.queries.GamesSdkPageFragment
import app.graphql.queries.GamesSdkPageNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

public object GamesSdkPageNodeAdapter : Adapter<GamesSdkPageNode> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GamesSdkPageNode {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    val __typenameValue = __typename
    // Fails with IllegalStateException when the object had no __typename key.
    check(__typenameValue != null) {
      "__typename was not found"
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    var gamesSdkPageFragment: GamesSdkPageFragment? = null

    // For example, __typename "PinotDefaultGamesSdkPage" yields a filled fragment, while any other
    // type name leaves gamesSdkPageFragment null.
    if (
      possibleTypes("PinotDefaultGamesSdkPage").evaluate(
        customScalarAdapters.variables(),
        __typenameValue
      )
    ) {
      gamesSdkPageFragment = GamesSdkPageFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    return GamesSdkPageNode(
      __typename = __typenameValue,
      gamesSdkPageFragment = gamesSdkPageFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GamesSdkPageNode,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No writer.name comes before the fragment, so its fields are merged into this node's object
    // rather than nested under a key.
    if (value.gamesSdkPageFragment != null) {
      GamesSdkPageFragmentAdapter.toJson(writer, customScalarAdapters,
          value.gamesSdkPageFragment)
    }
  }
}
