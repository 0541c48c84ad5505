/*
 * Gives access to the ObjectType of GraphqlObjectTwentySix; each read goes to that declaration.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwentySix {
  val objectType: ObjectType
    get() = GraphqlObjectTwentySix.objectType
}
