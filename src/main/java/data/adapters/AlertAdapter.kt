package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import app.graphql.queries.Alert

object AlertAdapter : Adapter<Alert> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "body")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Alert {
    var ___typename: String? = null
    var _title: String? = null
    var _body: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Alert(
      __typename = ___typename!!,
      title = _title,
      body = _body
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Alert) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("body")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
  }
}
