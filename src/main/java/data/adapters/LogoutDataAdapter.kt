/*
 * Converts a response whose only key "ngpLogout" holds an optional object to LogoutData and back.
 */
package data.adapters

import app.graphql.queries.Logout
import app.graphql.queries.LogoutData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object LogoutDataAdapter : Adapter<LogoutData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLogout")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       LogoutData {
    var _logout: Logout? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested object is decoded by UnifiedEntity, wrapped by obj(true) to open, buffer and
        // close the object, and then by nullable() so a JSON null short-circuits to null.
        0 -> _logout = LogoutAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return LogoutData(
      logout = _logout
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LogoutData,
  ) {
    writer.name("ngpLogout")
    // The same wrapper chain is used for writing, so a null logout is emitted as JSON null.
    LogoutAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.logout)
  }
}
