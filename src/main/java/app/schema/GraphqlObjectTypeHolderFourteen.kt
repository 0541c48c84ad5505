/*
 * Gives access to the ObjectType of GraphqlObjectFourteen, read afresh on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderFourteen {
  val objectType: ObjectType
    get() = GraphqlObjectFourteen.objectType
}
