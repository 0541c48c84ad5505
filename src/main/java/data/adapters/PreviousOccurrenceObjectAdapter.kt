package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import app.graphql.queries.PreviousOccurrence

object PreviousOccurrenceObjectAdapter : Adapter<PreviousOccurrence> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrence {
    var ___typename: String? = null
    var _name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PreviousOccurrence(
      __typename = ___typename!!,
      name = _name!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrence) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
