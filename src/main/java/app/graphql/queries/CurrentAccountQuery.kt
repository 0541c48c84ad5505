package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** The signed-in account with its profiles, as the backend holds them now (the account refresh). */
class CurrentAccountQuery : Query<CurrentAccountQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /** The account's guid and its profiles, each as its JSON object. */
  data class Data(val currentAccount: Map<String, Any?>?) : Query.Data

  object DataAdapter : Adapter<Data> {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var account: Map<String, Any?>? = null
      while (true) {
        when (reader.selectName(listOf("currentAccount"))) {
          0 -> account = AnyAdapter.nullable().fromJson(reader, customScalarAdapters) as Map<String, Any?>?
          else -> break
        }
      }
      return Data(account)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("currentAccount")
      AnyAdapter.nullable().toJson(writer, customScalarAdapters, value.currentAccount)
    }
  }

  companion object {
    const val OPERATION_ID: String = "f1af645500ce7f8566cfc6018b9bd5db3200dccc5a7a8eaf92237489910bb181"

    const val OPERATION_DOCUMENT: String = "query CurrentAccount { currentAccount { guid profiles { guid name isKids isPinLocked handle } } }"

    const val OPERATION_NAME: String = "CurrentAccount"
  }
}
