/*
 * Gives access to the ObjectType of GraphqlObjectThirtyThree through a getter that caches nothing.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderThirtyThree {
  val objectType: ObjectType
    get() = GraphqlObjectThirtyThree.objectType
}
