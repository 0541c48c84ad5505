package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import app.graphql.queries.Country

object CountryAdapter : Adapter<Country> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "callingCode")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Country {
    var _id: String? = null
    var _name: String? = null
    var _callingCode: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _callingCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Country(
      id = _id!!,
      name = _name,
      callingCode = _callingCode
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Country) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("callingCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.callingCode)
  }
}
