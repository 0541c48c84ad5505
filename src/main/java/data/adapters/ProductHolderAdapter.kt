package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.queries.ProductHolder
import app.graphql.queries.AchievementProduct

object ProductHolderAdapter : Adapter<ProductHolder> {
  private val RESPONSE_NAMES: List<String> = listOf("productRef")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductHolder {
    var _productRef: AchievementProduct? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _productRef = AchievementProductAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductHolder(
      productRef = _productRef!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductHolder) {
    writer.name("productRef")
    AchievementProductAdapter.obj().toJson(writer, customScalarAdapters, value.productRef())
  }
}
