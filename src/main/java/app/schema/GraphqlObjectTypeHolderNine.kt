/*
 * Exposes the ObjectType of GraphqlObjectNine through a getter that caches nothing.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderNine {
  val objectType: ObjectType
    get() = GraphqlObjectNine.objectType
}
