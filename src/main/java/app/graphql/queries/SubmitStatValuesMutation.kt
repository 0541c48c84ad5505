package app.graphql.queries

import app.schema.NGPStat_SubmitStatValueAsIntInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.SubmitStatValuesAdapter

/**
 * Submits stat values of the current profile; each comes back with its stat's new aggregated value, or the error
 * for a stat the game does not define. A value whose idempotent key was already submitted is counted once.
 */
data class SubmitStatValuesMutation(val input: List<NGPStat_SubmitStatValueAsIntInput>) : Mutation<SubmitStatValues> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    writer.beginArray()
    input.forEach {
      writer.beginObject()
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, it.statDefinitionName)
      writer.name("statValue")
      IntAdapter.toJson(writer, customScalarAdapters, it.statValue)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, it.idempotentKey)
      writer.endObject()
    }
    writer.endArray()
  }

  override fun adapter(): Adapter<SubmitStatValues> = SubmitStatValuesAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  companion object {
    const val OPERATION_ID: String = "d55fa42a6196e2c5bea5ab1c332b6c9ab9d39626e010b78cb885d0713b6d56f8"

    const val OPERATION_DOCUMENT: String = "mutation SubmitStatValues(${"$"}input: [NGPStat_SubmitStatValueAsIntInput!]!) { ngpStat_submitStatValuesAsInts(input: ${"$"}input) { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValueAsInt } } }"

    const val OPERATION_NAME: String = "SubmitStatValues"
  }
}
