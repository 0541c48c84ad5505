package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.queries.AchievementNode
import app.graphql.queries.AchievementElement

object AchievementNodeAdapter : Adapter<AchievementNode> {
  private val RESPONSE_NAMES: List<String> = listOf("element")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementNode {
    var _element: AchievementElement? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _element = AchievementElementAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AchievementNode(
      element = _element!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementNode) {
    writer.name("element")
    AchievementElementAdapter.obj().toJson(writer, customScalarAdapters, value.element)
  }
}
