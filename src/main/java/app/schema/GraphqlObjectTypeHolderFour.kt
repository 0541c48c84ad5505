/*
 * Exposes the ObjectType of GraphqlObjectFour through a getter that reads it each time.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderFour {
  val objectType: ObjectType
    get() = GraphqlObjectFour.objectType
}
