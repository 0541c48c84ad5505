/*
 * Forwards reads to the UnionType of GraphqlUnionTwo; nothing is cached in this object.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object GraphqlUnionTypeHolderTwo {
  val unionType: UnionType
    get() = GraphqlUnionTwo.unionType
}
