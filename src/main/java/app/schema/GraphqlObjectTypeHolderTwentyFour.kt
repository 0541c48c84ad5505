/*
 * Forwards to the ObjectType of GraphqlObjectTwentyFour, re-read whenever the property is
 * accessed.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwentyFour {
  val objectType: ObjectType
    get() = GraphqlObjectTwentyFour.objectType
}
