/*
 * Exposes the ObjectType of GraphqlObjectTwentyOne through a getter that stores nothing.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwentyOne {
  val objectType: ObjectType
    get() = GraphqlObjectTwentyOne.objectType
}
