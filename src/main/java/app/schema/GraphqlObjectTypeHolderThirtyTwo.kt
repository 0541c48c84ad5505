/*
 * Exposes the ObjectType of GraphqlObjectThirtyTwo through a getter with no backing field.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderThirtyTwo {
  val objectType: ObjectType
    get() = GraphqlObjectThirtyTwo.objectType
}
