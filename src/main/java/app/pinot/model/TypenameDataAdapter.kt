/*
 * Reads a BoxShotImage in two passes. First it scans the object for __typename, then rewinds and
 * lets ContentItemAdapter read the fragment fields from the same object. Writing mirrors this by
 * emitting __typename followed by ContentItemAdapter's fields, all into one object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameDataAdapter: Adapter<BoxShotImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoxShotImage {
        var typename: String? = null
        while (true) {
            when (reader.selectName(typenameName)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fails with IllegalStateException if __typename never appeared, before any fragment
        // fields are parsed; the check also lets typename be used as non-null below.
        check(typename != null) { "__typename was not found" }

        // The fragment fields are read from the start of the object again.
        reader.rewind()

        val contentItem = ContentItemAdapter.fromJson(reader, customScalarAdapters)

        return BoxShotImage(typename = typename, imageMeta = contentItem)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoxShotImage) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoxShotImage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment fields follow __typename inside the same object rather than in a nested
        // object of their own.
        ContentItemAdapter.writeContentItem(writer, customScalarAdapters, value.imageMeta)
    }

    private val typenameName: List<String> = listOf("__typename")

}
