/*
 * Forwards to the ObjectType of GraphqlObjectTwelve, re-read whenever the property is accessed.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwelve {
  val objectType: ObjectType
    get() = GraphqlObjectTwelve.objectType
}
