/*
 * Converts a TypenameWrapper to and from Apollo JSON by reading the object twice. A first pass
 * picks out __typename, then the reader is rewound so DisplayName parses the same fields into the
 * nested object. Writing mirrors this: it emits __typename, then lets DisplayName add its fields
 * into the same open object. The caller must therefore begin and end the object around writeValue.
 */
package data.adapters

import app.pinot.model.DisplayNameAdapter
import app.graphql.queries.TypenameWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for TypenameWrapper data class.
 */
object TypenameWrapperAdapter : Adapter<TypenameWrapper> {

    private val FIELD_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameWrapper {
        var typename: String? = null
        
        // The loop ends at the first index outside FIELD_NAMES; if __typename appears twice, the
        // later value wins.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        check(typename != null) { "__typename was not found" }

        // Read the same object again for the nested fields
        reader.rewind()

        val fragmentData = DisplayNameAdapter.fromJson(reader, customScalarAdapters)
        return TypenameWrapper(typename = typename, nestedObject = fragmentData)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameWrapper) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameWrapper) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        DisplayNameAdapter.writeDisplayName(writer, customScalarAdapters, value.nestedObject)
    }
}
