/*
 * Exposes the ObjectType of GraphqlObjectOne through a getter that re-reads it on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderOne {
  val objectType: ObjectType
    get() = GraphqlObjectOne.objectType
}
