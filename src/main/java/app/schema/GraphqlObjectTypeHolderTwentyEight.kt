/*
 * Forwards reads to the ObjectType of GraphqlObjectTwentyEight; nothing is stored in this object.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwentyEight {
  val objectType: ObjectType
    get() = GraphqlObjectTwentyEight.objectType
}
