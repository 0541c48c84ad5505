/*
 * Exposes the ObjectType of GraphqlObjectNineteen, re-read from that declaration on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderNineteen {
  val objectType: ObjectType
    get() = GraphqlObjectNineteen.objectType
}
