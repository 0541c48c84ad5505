package data.adapters

import app.graphql.queries.HandleWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.UpiSuggestHandleData

object UpiSuggestHandleDataAdapter : Adapter<UpiSuggestHandleData> {
  private val RESPONSE_NAMES: List<String> = listOf("upiSuggestHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSuggestHandleData {
    var _upiSuggestHandle: HandleWrapper? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _upiSuggestHandle = HandleWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpiSuggestHandleData(
      upiSuggestHandle = _upiSuggestHandle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSuggestHandleData) {
    writer.name("upiSuggestHandle")
    HandleWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.upiSuggestHandle)
  }
}
