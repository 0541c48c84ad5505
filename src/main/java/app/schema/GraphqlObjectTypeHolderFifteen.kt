/*
 * Exposes the ObjectType of GraphqlObjectFifteen through a getter with no backing field.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderFifteen {
  val objectType: ObjectType
    get() = GraphqlObjectFifteen.objectType
}
