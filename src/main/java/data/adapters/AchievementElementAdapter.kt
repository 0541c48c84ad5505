package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.AchievementElement
import app.graphql.queries.ProductHolder
import app.graphql.queries.AchievementElementData

object AchievementElementAdapter : Adapter<AchievementElement> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "productHolder", "elementData")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementElement {
    var _id: String? = null
    var _productHolder: ProductHolder? = null
    var _elementData: AchievementElementData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _productHolder = ProductHolderAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> _elementData = AchievementElementDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AchievementElement(
      id = _id!!,
      productHolder = _productHolder!!,
      elementData = _elementData
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementElement) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("productHolder")
    ProductHolderAdapter.obj().toJson(writer, customScalarAdapters, value.productHolder)
    writer.name("elementData")
    AchievementElementDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.elementData)
  }
}
