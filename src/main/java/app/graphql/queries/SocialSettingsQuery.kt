package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.SocialSettingsDataAdapter

/**
 * The player's privacy settings (such as GAME_PRESENCE), each with its audience.
 */
class SocialSettingsQuery : Query<SocialSettingsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  override fun adapter(): Adapter<Data> = SocialSettingsDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  data class Data(val settings: List<SocialSetting?>?) : Query.Data

  companion object {
    const val OPERATION_ID: String = "d92cea9be50ee422c08a60087db3cfe55b25952ee6a53d59d70323cb65f5862b"

    const val OPERATION_DOCUMENT: String = "query SocialSettings { settings: ngpPlayerPrivacy_privacySettings { settingName: settingId audience: scope } }"

    const val OPERATION_NAME: String = "SocialSettings"
  }
}
