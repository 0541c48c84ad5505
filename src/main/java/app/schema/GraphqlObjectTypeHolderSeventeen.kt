/*
 * Exposes the ObjectType of GraphqlObjectSeventeen, read through on every property access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderSeventeen {
  val objectType: ObjectType
    get() = GraphqlObjectSeventeen.objectType
}
