package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.LeaderboardInfoNode
import app.graphql.queries.LeaderboardDetails

object LeaderboardInfoNodeAdapter : Adapter<LeaderboardInfoNode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardInfoNode {
    var _typename:  String? = null
    var _details:  LeaderboardDetails? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename =  StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _details =  LeaderboardDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardInfoNode(
      typename = _typename!!,
      details = _details
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardInfoNode) {
    writer.name("__typename")
     StringAdapter.toJson(writer, customScalarAdapters, value.typename())
    writer.name("details")
     LeaderboardDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details())
  }
}
