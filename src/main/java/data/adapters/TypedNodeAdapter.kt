/*
 * Reads a TypedNode in two passes over one JSON object. The loop extracts __typename, then the
 * reader is rewound to the object's start so FragmentDataAdapter can parse the fragment's fields
 * from the same data. writeValue writes both parts into one object opened by the caller, which is
 * why it is exposed separately from toJson.
 */
package data.adapters

import app.pinot.model.FragmentDataAdapter
import app.graphql.queries.TypedNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for TypedNode data class.
 */
object TypedNodeAdapter : Adapter<TypedNode> {

    private val FIELD_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedNode {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws IllegalStateException when __typename is absent, and smart-casts typename to
        // non-null for the constructor below.
        checkNotNull(typename) { "__typename was not found" }
        
        // Read the same object again for the fragment fields
        reader.rewind()
        // Reads from the object's start, so fragment fields are seen even if they came before
        // __typename.
        val fragmentNode = FragmentDataAdapter.fromJson(reader, customScalarAdapters)

        return TypedNode(typename = typename, fragmentNode = fragmentNode)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedNode) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedNode) {

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        FragmentDataAdapter.writeValue(writer, customScalarAdapters, value.fragmentNode)
    }
}
