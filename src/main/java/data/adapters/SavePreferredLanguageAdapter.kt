/*
 * Maps the SavePreferredLanguageData JSON object to the model and back. Its single key,
 * "ngpPlayer_savePreferredLanguage", is stored in the Kotlin property preferredLanguage.
 */
package data.adapters

import app.graphql.queries.PreferredLanguage
import app.graphql.queries.SavePreferredLanguageData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapter for the SavePreferredLanguageData model
object SavePreferredLanguageAdapter : Adapter<SavePreferredLanguageData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferredLanguageData {
        var preferredLanguage: PreferredLanguage? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The key's value is a buffered PreferredLanguage object or JSON null; a missing
                // key also gives null.
                0 -> preferredLanguage = PreferredLanguageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return SavePreferredLanguageData(
            preferredLanguage = preferredLanguage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferredLanguageData) {
        // The written key must match the one in FIELD_NAMES, or JSON produced here would not read
        // back into preferredLanguage.
        writer.name("ngpPlayer_savePreferredLanguage")
        PreferredLanguageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.preferredLanguage)
    }

    private val FIELD_NAMES = listOf("ngpPlayer_savePreferredLanguage")
}
