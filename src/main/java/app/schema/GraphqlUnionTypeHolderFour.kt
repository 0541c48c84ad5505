/*
 * Exposes the UnionType of GraphqlUnionFour; every read goes straight to that declaration.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object GraphqlUnionTypeHolderFour {
  val unionType: UnionType
    get() = GraphqlUnionFour.unionType
}
