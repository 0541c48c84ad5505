/*
 * Converts a NamespaceConfig to and from JSON with two optional fields: a namespace decoded by
 * NamespaceAdapter and an enabled flag.
 */
package data.adapters

import app.graphql.queries.NamespaceConfig
import app.pinot.games.NamespaceAdapter
import app.schema.Namespace
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

public object NamespaceConfigAdapter : Adapter<NamespaceConfig> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "namespace",
    "enabled"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NamespaceConfig {
    var namespace: Namespace? = null
    var enabled: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns JSON null into a null namespace without calling NamespaceAdapter; any
        // other value is decoded by NamespaceAdapter.
        0 ->
            namespace = NamespaceAdapter.nullable().fromJson(reader, customScalarAdapters)

        // A missing "enabled" and a JSON-null one both end as null, so callers cannot tell the two
        // apart.
        1 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return NamespaceConfig(
      namespace = namespace,
      enabled = enabled
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NamespaceConfig,
  ) {
    // Both names are written even when their values are null, which produces explicit JSON nulls.
    writer.name("namespace")
    NamespaceAdapter.nullable().toJson(writer, customScalarAdapters, value.namespace)
    writer.name("enabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
  }
}
