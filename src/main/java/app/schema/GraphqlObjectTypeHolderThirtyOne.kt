/*
 * Exposes the ObjectType of GraphqlObjectThirtyOne; every read goes straight to that declaration.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderThirtyOne {
  val objectType: ObjectType
    get() = GraphqlObjectThirtyOne.objectType
}
