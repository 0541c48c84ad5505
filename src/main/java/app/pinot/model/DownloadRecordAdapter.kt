/*
 * Converts DownloadRecord to and from a JSON object whose three fields are all required. id is a
 * string, createTimestamp is any JSON value, and directDownload is a nested object handled by
 * Base64DataAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object DownloadRecordAdapter : Adapter<DownloadRecord> {
  const val VERSION: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DownloadRecord {
    var id: String? = null
    var createTimestamp: Any? = null
    var directDownload: Base64Data? = null
    while(true) {
      when(reader.selectName(_FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // AnyAdapter keeps whatever JSON shape the timestamp has, so its type is known only at
        // runtime.
        1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
        // obj() wraps Base64DataAdapter so that it reads its value as a nested JSON object, not
        // from the current one.
        2 -> directDownload =
            Base64DataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws NullPointerException if its field never appeared in the object, so incomplete
    // input fails here.
    return DownloadRecord(
      id = id!!,
      createTimestamp = createTimestamp!!,
      directDownload = directDownload!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DownloadRecord,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("createTimestamp")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)

    writer.name("directDownload")
    Base64DataAdapter.obj().toJson(writer, customScalarAdapters, value.directDownload)
  }

  private val _FIELD_NAMES: List<String> = listOf("id", "createTimestamp", "directDownload")
}
