/*
 * Gives access to the ObjectType of GraphqlObjectTen, re-read on every property access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTen {
  val objectType: ObjectType
    get() = GraphqlObjectTen.objectType
}
