/*
 * Forwards reads to the ObjectType of GraphqlObjectFive; no value is stored here.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderFive {
  val objectType: ObjectType
    get() = GraphqlObjectFive.objectType
}
