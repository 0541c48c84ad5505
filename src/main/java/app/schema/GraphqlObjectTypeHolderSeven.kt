/*
 * Exposes the ObjectType of GraphqlObjectSeven; every read goes straight to that declaration.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderSeven {
  val objectType: ObjectType
    get() = GraphqlObjectSeven.objectType
}
