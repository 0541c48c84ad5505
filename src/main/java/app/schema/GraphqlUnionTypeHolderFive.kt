/*
 * Gives access to the UnionType of GraphqlUnionFive through a getter with no backing field.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object GraphqlUnionTypeHolderFive {
  val unionType: UnionType
    get() = GraphqlUnionFive.unionType
}
