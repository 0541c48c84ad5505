/*
 * Exposes the UnionType of GraphqlUnionOne, re-read from that declaration on each access.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object GraphqlUnionTypeHolderOne {
  val unionType: UnionType
    get() = GraphqlUnionOne.unionType
}
