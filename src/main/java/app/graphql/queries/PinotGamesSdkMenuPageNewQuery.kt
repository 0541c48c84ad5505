/*
 * Describes a persisted GraphQL query for a games menu page. The query is sent by operation id
 * rather than by its text. Its variables are written by a separate adapter and its response is
 * parsed by a data adapter. Only the nullable page options, the row cursor and two artwork
 * parameter sets vary between instances. The row and column counts are fixed at 10, and the entity
 * cursor and the page and section versions are fixed at null.
 */
package app.graphql.queries

import app.graphql.selections.PinotGamesSdkMenuPageNewSelections
import app.schema.ArtworkParams
import app.schema.PageOptions
import app.schema.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.PinotGamesSdkMenuPageNewDataAdapter
import data.adapters.PinotGamesSdkMenuPageNewVariablesAdapter

class PinotGamesSdkMenuPageNewQuery(
  val options: PageOptions?,
  val rowCursor: String?,
  val imageParamsForBoxart: ArtworkParams,
  val imageParamsForAppIcon: ArtworkParams
) : Query<PinotGamesSdkMenuPageNewData> {
  /**
   * Persisted operation id sent in place of the query text.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = "pinotGamesSdkMenuPageNew"

  /**
   * The query text is not kept in this class, so any caller that needs the document text gets an
   * exception instead.
   */
  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The variables adapter reads this instance's properties and writes them as the request's
   * variable JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PinotGamesSdkMenuPageNewVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<PinotGamesSdkMenuPageNewData> = PinotGamesSdkMenuPageNewDataAdapter.obj()

  /**
   * The root field ties the response to the query root type and to the selection set used when the
   * response is normalized.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type)
    .selections(PinotGamesSdkMenuPageNewSelections.root)
    .build()

  /**
   * The fixed values (10, 10 and three nulls) add the same amount to every hash. As a result, the
   * hash depends only on the four constructor properties, which matches what equals compares.
   */
  override fun hashCode(): Int {
    var result = options.hashCode()
    result = result * 31 + 10.hashCode()
    result = result * 31 + 10.hashCode()
    result = result * 31 + rowCursor.hashCode()
    result = result * 31 + null.hashCode()
    result = result * 31 + null.hashCode()
    result = result * 31 + null.hashCode()
    result = result * 31 + imageParamsForBoxart.hashCode()
    result = result * 31 + imageParamsForAppIcon.hashCode()
    return result
  }

  /**
   * Two queries are equal when their options, row cursor and both artwork parameter sets are
   * equal; the fixed fields never make them differ.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is PinotGamesSdkMenuPageNewQuery -> return false
    }
    if (options != other.options) return false

    if (rowCursor != other.rowCursor) return false

    // entityCursor, pageVersion and sectionVersion are always null
    if (null != null) return false

    if (null != null) return false

    if (null != null) return false

    if (imageParamsForBoxart != other.imageParamsForBoxart) return false

    if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false

    return true
  }

  /**
   * The fixed rows, cols and null fields are printed as literals so the output shows the full set
   * of variables the query sends.
   */
  override fun toString(): String =
      "PinotGamesSdkMenuPageNewQuery(options=$options, rows=10, cols=10, rowCursor=$rowCursor, " +
      "entityCursor=null, pageVersion=null, sectionVersion=null, imageParamsForBoxart=${imageParamsForBoxart}, " +
      "imageParamsForAppIcon=${imageParamsForAppIcon})"

  companion object {
    const val OPERATION_ID: String = "376bfd0d-5864-42eb-b389-686c635c2d65"
  }
}
