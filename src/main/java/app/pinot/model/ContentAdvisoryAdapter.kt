/*
 * Maps an object holding one contentAdvisory field to ContentAdvisoryContainer and back. fromJson
 * reads the field through ContentAdvisoryItemAdapter wrapped by obj() and nullable(), and
 * writeContentAdvisory writes it through the same wrapping.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContentAdvisoryAdapter : Adapter<ContentAdvisoryContainer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentAdvisoryContainer {
    var contentAdvisory: ContentAdvisory? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null into a null field; if the key never appears,
        // contentAdvisory also stays null.
        0 -> contentAdvisory = ContentAdvisoryItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContentAdvisoryContainer(
      contentAdvisory = contentAdvisory
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentAdvisoryContainer) {
    writeContentAdvisory(writer, customScalarAdapters, value)
  }

  private val RESPONSE_NAMES = listOf("contentAdvisory")

  fun writeContentAdvisory(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContentAdvisoryContainer) {
    // The key is always written, as JSON null when the value has no advisory.
    writer.name("contentAdvisory")
    ContentAdvisoryItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, `value`.contentAdvisory)
  }
}
