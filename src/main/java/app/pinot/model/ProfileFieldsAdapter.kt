package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProfileFieldsAdapter : Adapter<ProfileFields> {
  private val RESPONSE_NAMES: List<String> = listOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage", "icon", "publicIdentity", "publicIdentityConfiguration", "ngpPlayer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields {
    var _guid: String? = null
    var _userId: String? = null
    var _name: String? = null
    var _isAccountOwner: Boolean? = null
    var _isKids: Boolean? = null
    var _isPinLocked: Boolean? = null
    var _primaryLanguage: String? = null
    var _icon: ProfileIcon? = null
    var _publicIdentity: PublicIdentity2? = null
    var _publicIdentityConfiguration: PublicIdentityConfiguration? = null
    var _ngpPlayer: NgpPlayer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _guid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> _isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> _isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> _primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> _icon = ProfileIconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> _publicIdentity = PublicIdentityAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        9 -> _publicIdentityConfiguration = PublicIdentityConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        10 -> _ngpPlayer = LanguageSettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileFields(
      guid = _guid!!,
      userId = _userId!!,
      name = _name,
      isAccountOwner = _isAccountOwner,
      isKids = _isKids,
      isPinLocked = _isPinLocked,
      primaryLanguage = _primaryLanguage,
      icon = _icon,
      publicIdentity = _publicIdentity,
      publicIdentityConfiguration = _publicIdentityConfiguration,
      ngpPlayer = _ngpPlayer
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields) {
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("isAccountOwner")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)
    writer.name("isKids")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)
    writer.name("isPinLocked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)
    writer.name("primaryLanguage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
    writer.name("icon")
    ProfileIconAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.icon)
    writer.name("publicIdentity")
    PublicIdentityAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    writer.name("publicIdentityConfiguration")
    PublicIdentityConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
    writer.name("ngpPlayer")
    LanguageSettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
  }

  /** Writes [value]'s fields, as [toJson] does, under the name its callers use. */
  fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields) =
    toJson(writer, customScalarAdapters, value)
}
