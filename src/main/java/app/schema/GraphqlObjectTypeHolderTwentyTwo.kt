/*
 * Forwards reads to the ObjectType of GraphqlObjectTwentyTwo; no value is cached here.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwentyTwo {
  val objectType: ObjectType
    get() = GraphqlObjectTwentyTwo.objectType
}
