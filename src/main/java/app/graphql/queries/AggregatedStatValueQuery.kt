package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.IntStatAdapter

/** The current profile's aggregated value of one stat (not-found when it has none, an error for an unknown stat). */
data class AggregatedStatValueQuery(val statDefinitionName: String) : Query<AggregatedStatValueQuery.Data> {
  data class Data(val ngpStat_aggregatedStatValueAsInt: IntStat) : Query.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, statDefinitionName)
  }

  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  private object DataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("ngpStat_aggregatedStatValueAsInt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var value: IntStat? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = IntStatAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("ngpStat_aggregatedStatValueAsInt")
      IntStatAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValueAsInt)
    }
  }

  companion object {
    const val OPERATION_ID: String = "a8fd17b6944fc88d5430b1394dc66bf7ccb10cdc3114903f040f31a51dd6211b"

    const val OPERATION_DOCUMENT: String = "query AggregatedStatValue(${"$"}statDefinitionName: String!) { ngpStat_aggregatedStatValueAsInt(statDefinitionName: ${"$"}statDefinitionName) { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValueAsInt } } }"

    const val OPERATION_NAME: String = "AggregatedStatValue"
  }
}
