package app.graphql.queries

import app.schema.ProfileIdInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.ProfileIdDataAdapter

/**
 * Looks up the profile id of a player by player id.
 */
data class ProfileIdMutation(val input: ProfileIdInput) : Mutation<ProfileIdMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    writer.beginObject()
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, input.playerId)
    writer.endObject()
  }

  override fun adapter(): Adapter<ProfileIdMutation.Data> = ProfileIdDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /** The profile id of the player, or why there is none. */
  data class Data(val payload: ProfileIdPayload?) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "9d9176b55f30f095881fcb797f55a9eea8aa529f47d06a7fc49ff447a1a61d3e"

    const val OPERATION_DOCUMENT: String = "mutation ProfileId(${"$"}input: NGPPlayer_ProfileIdInput!) { payload: ngpPlayer_profileId(input: ${"$"}input) { __typename ... on IconVariantAdapter { id } ... on LockedAchievementAdapter { message } ... on UnlockedAchievementAdapter { message } ... on LocalizedDescriptionAdapter { message } } }"

    const val OPERATION_NAME: String = "ProfileId"
  }
}
