package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.SdkConfigDataAdapter

/**
 * The SDK's configuration for this game, such as whether telemetry may attribute events to the player.
 */
class SdkConfigQuery : Query<SdkConfigQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  override fun adapter(): Adapter<Data> = SdkConfigDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  data class Data(val ngpSdkConfig: SdkConfig?) : Query.Data

  /**
   * Read with Java-style getters; a null flag is one the backend did not set. [friendCount]: how many friends a player may
   * have; [title] is the game's; [legacyTokenEnabled]: whether the game may read the legacy gamer token and id;
   * [ssoFeature]: whether single sign-on takes its token by its own exchange rather than from answers' headers.
   */
  data class SdkConfig(
    private val playerAttributionEnabled: Boolean?,
    val friendCount: Int? = null,
    val title: String? = null,
    private val legacyTokenEnabled: Boolean? = null,
    private val ssoFeature: SsoFeature? = null,
  ) {
    fun playerAttributionEnabled(): Boolean? = playerAttributionEnabled

    fun legacyTokenEnabled(): Boolean? = legacyTokenEnabled

    fun ssoFeature(): SsoFeature? = ssoFeature
  }

  data class SsoFeature(private val enabled: Boolean?) {
    fun isEnabled(): Boolean? = enabled
  }

  companion object {
    const val OPERATION_ID: String = "cb0f1f2a241a3796227d53ba60b5d55547018ae4603398cf250c72d06d29936f"

    const val OPERATION_DOCUMENT: String = "query NgpSdkConfig { ngpSdkConfig { playerAttributionEnabled friendCount title legacyTokenEnabled ssoFeature { enabled } } }"

    const val OPERATION_NAME: String = "NgpSdkConfig"
  }
}
