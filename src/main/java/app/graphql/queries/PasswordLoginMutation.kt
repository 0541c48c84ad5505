package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Signs a user in with email and password (and the reCAPTCHA token of the attempt): the account with its token
 * and profiles, or the login error with its code.
 */
data class PasswordLoginMutation(
  val email: String,
  val password: String,
  val recaptchaToken: String?,
) : Mutation<PasswordLoginMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, email)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, password)
    writer.name("recaptchaToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, recaptchaToken)
  }

  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  data class Data(val login: Login?) : Mutation.Data

  /** An `Account` (guid, token, profiles as JSON objects) or a `LoginError` (code, message). */
  data class Login(
    val __typename: String,
    val guid: String?,
    val token: String?,
    val profiles: List<Map<String, Any?>>?,
    val code: String?,
    val message: String?,
  )

  object DataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var login: Login? = null
      while (true) {
        when (reader.selectName(listOf("login"))) {
          0 -> login = LoginAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(login)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("login")
      LoginAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.login)
    }
  }

  object LoginAdapter : Adapter<Login> {
    private val RESPONSE_NAMES = listOf("__typename", "guid", "token", "profiles", "code", "message")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Login {
      val values = arrayOfNulls<Any>(RESPONSE_NAMES.size)
      while (true) {
        val index = reader.selectName(RESPONSE_NAMES)
        if (index < 0) break
        values[index] = if (index == 3) AnyAdapter.nullable().fromJson(reader, customScalarAdapters)
        else NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return Login(values[0] as String, values[1] as String?, values[2] as String?,
          values[3] as List<Map<String, Any?>>?, values[4] as String?, values[5] as String?)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Login) {
      val values = listOf(value.__typename, value.guid, value.token, value.profiles, value.code, value.message)
      RESPONSE_NAMES.forEachIndexed { i, name ->
        writer.name(name)
        AnyAdapter.nullable().toJson(writer, customScalarAdapters, values[i])
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "28411805907bc5927c54ecc8493c4ef693801ac80ca7bae8dea822bfa9c5f217"

    const val OPERATION_DOCUMENT: String = "mutation PasswordLogin(${"$"}email: String!, ${"$"}password: String!, ${"$"}recaptchaToken: String) { login(email: ${"$"}email, password: ${"$"}password, recaptchaToken: ${"$"}recaptchaToken) { __typename ... on Account { guid token profiles { guid name isKids isPinLocked handle } } ... on LoginError { code message } } }"

    const val OPERATION_NAME: String = "PasswordLogin"
  }
}
