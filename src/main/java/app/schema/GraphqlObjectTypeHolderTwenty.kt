/*
 * Gives access to the ObjectType of GraphqlObjectTwenty, read on each property access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwenty {
  val objectType: ObjectType
    get() = GraphqlObjectTwenty.objectType
}
