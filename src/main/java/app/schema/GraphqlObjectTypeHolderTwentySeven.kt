/*
 * Exposes the ObjectType of GraphqlObjectTwentySeven through a getter without a backing field.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwentySeven {
  val objectType: ObjectType
    get() = GraphqlObjectTwentySeven.objectType
}
