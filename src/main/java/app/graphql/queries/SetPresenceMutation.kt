package app.graphql.queries

import app.schema.SetPresenceInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.PrivacyUpdateAdapter

/**
 * Sets who may see the player's presence setting (its audience scope).
 */
data class SetPresenceMutation(val input: SetPresenceInput) : Mutation<PrivacyUpdateData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    writer.beginObject()
    writer.name("settingId")
    StringAdapter.toJson(writer, customScalarAdapters, input.settingId)
    writer.name("scope")
    StringAdapter.toJson(writer, customScalarAdapters, input.scope.rawValue)
    writer.endObject()
  }

  override fun adapter(): Adapter<PrivacyUpdateData> = PrivacyUpdateAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  companion object {
    const val OPERATION_ID: String = "45bbb16268713f6ae960639af1a8490e2c97307e73fb63f8b654a345b25df4c4"

    const val OPERATION_DOCUMENT: String = "mutation SetGamePresence(${"$"}input: NGPPlayerPrivacy_UpdatePrivacySettingInput!) { ngpPlayerPrivacy_updatePrivacySetting(input: ${"$"}input) { __typename ... on CacheObjectTypes { settingId } ... on SettingUpdateError { message } } }"

    const val OPERATION_NAME: String = "SetGamePresence"
  }
}
