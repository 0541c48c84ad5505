/*
 * Exposes the ObjectType of GraphqlObjectThree, read through on every property access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderThree {
  val objectType: ObjectType
    get() = GraphqlObjectThree.objectType
}
