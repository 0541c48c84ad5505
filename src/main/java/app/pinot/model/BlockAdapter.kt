/*
 * Converts a Block to and from a JSON object whose single required "block" field holds a nested
 * object handled by BlockBodyAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object BlockAdapter : Adapter<Block> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Block {
    var block: BlockBody? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> block = BlockBodyAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "block" key leaves block null, and the !! then throws instead of returning a Block
    // without a body.
    return Block(
      block = block!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Block
  ) {
    writer.name("block")
    BlockBodyAdapter.obj().toJson(writer, customScalarAdapters, value.block)
  }

  private val NAMES: List<kotlin.String> = listOf(
    "block",
  )
}
