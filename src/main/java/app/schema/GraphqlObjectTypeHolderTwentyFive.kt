/*
 * Exposes the ObjectType of GraphqlObjectTwentyFive through a getter that caches nothing.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwentyFive {
  val objectType: ObjectType
    get() = GraphqlObjectTwentyFive.objectType
}
