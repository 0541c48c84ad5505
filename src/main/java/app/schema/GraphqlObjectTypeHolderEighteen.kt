/*
 * Gives access to the ObjectType of GraphqlObjectEighteen through a getter that caches nothing.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderEighteen {
  val objectType: ObjectType
    get() = GraphqlObjectEighteen.objectType
}
