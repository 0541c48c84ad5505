package app.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root selection of the games menu page query: the page, read by typename.
 */
object PinotGamesSdkMenuPageNewSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("pinotGamesSdkMenuPageNew", ObjectType.Builder("PinotDefaultGamesSdkPage").build()).build()
  )
}
