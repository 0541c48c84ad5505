/*
 * Forwards to the ObjectType of GraphqlObjectEight, read on each access of the property.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderEight {
  val objectType: ObjectType
    get() = GraphqlObjectEight.objectType
}
