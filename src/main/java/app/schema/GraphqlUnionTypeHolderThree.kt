/*
 * Forwards to the UnionType of GraphqlUnionThree through a getter without a backing field.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object GraphqlUnionTypeHolderThree {
  val unionType: UnionType
    get() = GraphqlUnionThree.unionType
}
