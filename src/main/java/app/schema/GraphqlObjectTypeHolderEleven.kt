/*
 * Gives access to the ObjectType of GraphqlObjectEleven through a getter without a backing field.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderEleven {
  val objectType: ObjectType
    get() = GraphqlObjectEleven.objectType
}
