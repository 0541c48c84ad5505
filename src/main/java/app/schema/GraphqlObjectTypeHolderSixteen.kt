/*
 * Forwards reads to the ObjectType of GraphqlObjectSixteen; no copy is kept here.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderSixteen {
  val objectType: ObjectType
    get() = GraphqlObjectSixteen.objectType
}
