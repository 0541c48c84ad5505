/*
 * Gives access to the ObjectType of GraphqlObjectSix through a getter without a backing field.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderSix {
  val objectType: ObjectType
    get() = GraphqlObjectSix.objectType
}
