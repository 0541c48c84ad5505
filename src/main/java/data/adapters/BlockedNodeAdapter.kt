package data.adapters

import app.graphql.queries.SenderProfile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.queries.BlockedNode

object BlockedNodeAdapter : Adapter<BlockedNode> {
  private val RESPONSE_NAMES: List<String> = listOf("profile")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockedNode {
    var _profile: SenderProfile? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _profile = SenderProfileAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BlockedNode(
      profile = _profile!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockedNode) {
    writer.name("profile")
    SenderProfileAdapter.obj().toJson(writer, customScalarAdapters, value.profile)
  }
}
