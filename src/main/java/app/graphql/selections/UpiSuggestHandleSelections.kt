package app.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root selection of the handle suggestion mutation: the suggested handle.
 */
object UpiSuggestHandleSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("upiSuggestHandle", ObjectType.Builder("UPIHandleSuggestion").build()).build()
  )
}
