/*
 * Converts Entitlements, which holds an optional list of NamespaceConfig objects, to and from
 * JSON. The element adapter is built from the inside out: obj() wraps NamespaceConfigAdapter in
 * begin- and end-object calls, list() repeats that over a JSON array, and nullable() lets the
 * whole field be JSON null. Reading and writing use the same composition, so their shapes match.
 */
package data.adapters

import app.graphql.queries.Entitlements
import app.graphql.queries.NamespaceConfig
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for Entitlements data class.
 * Has a single field "entitlements" that is a list of objects.
 */
object EntitlementsAdapter : Adapter<Entitlements> {

    private val FIELD_NAMES = listOf(
        "entitlements",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entitlements {
        // Stays null if the key is absent or null; an empty array gives an empty list instead.
        var selectedObjects: List<NamespaceConfig>? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> selectedObjects = NamespaceConfigAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Entitlements(
            entitlements = selectedObjects
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlements) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlements) {
        writer.name("entitlements")
        NamespaceConfigAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.entitlements)
    }
}
