/*
 * Describes a persisted GraphQL mutation with a single boolean variable, prefetch. The mutation is
 * sent by operation id, and the result is parsed through the data adapter. Equality, hashing and
 * the string form all depend on that one flag, so two instances with the same prefetch value are
 * interchangeable.
 */
package app.graphql.queries

import app.graphql.selections.UpiSuggestHandleSelections
import app.schema.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.UpiSuggestHandleDataAdapter

class UpiSuggestHandleMutation(
  val prefetch: Boolean
) : Mutation<UpiSuggestHandleData> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = "upiSuggestHandle"

  /**
   * The mutation text is not kept here, so asking for the document throws instead of returning
   * text.
   */
  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Writes the single variable as a JSON field named prefetch holding a boolean, for example
   * "prefetch": true.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("prefetch")
    BooleanAdapter.toJson(writer, customScalarAdapters, prefetch)
  }

  override fun adapter(): Adapter<UpiSuggestHandleData> = UpiSuggestHandleDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type)
    .selections(UpiSuggestHandleSelections.root)
    .build()

  /**
   * Consistent with equals, which also compares only prefetch.
   */
  override fun hashCode(): Int = prefetch.hashCode()

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is UpiSuggestHandleMutation -> return false
    }
    if (prefetch != other.prefetch) return false

    return true
  }

  override fun toString(): String = "UpiSuggestHandleMutation(prefetch=$prefetch)"

  companion object {
    const val OPERATION_ID: String = "8432762b-4834-4aaa-8897-4fcd5d8f9a6a"
  }
}
