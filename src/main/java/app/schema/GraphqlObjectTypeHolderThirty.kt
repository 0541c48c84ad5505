/*
 * Gives access to the ObjectType of GraphqlObjectThirty through a getter that keeps no copy.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderThirty {
  val objectType: ObjectType
    get() = GraphqlObjectThirty.objectType
}
