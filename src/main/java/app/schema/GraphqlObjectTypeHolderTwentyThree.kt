/*
 * Exposes the ObjectType of GraphqlObjectTwentyThree, read through on every property access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwentyThree {
  val objectType: ObjectType
    get() = GraphqlObjectTwentyThree.objectType
}
