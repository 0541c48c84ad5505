/*
 * Exposes the ObjectType of GraphqlObjectThirteen through a getter that stores nothing.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderThirteen {
  val objectType: ObjectType
    get() = GraphqlObjectThirteen.objectType
}
