/*
 * Exposes the ObjectType of GraphqlObjectTwentyNine, read afresh on each property access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwentyNine {
  val objectType: ObjectType
    get() = GraphqlObjectTwentyNine.objectType
}
