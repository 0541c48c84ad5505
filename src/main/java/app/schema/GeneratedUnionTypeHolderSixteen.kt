/*
 * Exposes UnionTypeDataG.type as a UnionType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object GeneratedUnionTypeHolderSixteen {
  fun getUnionType(): UnionType = UnionTypeDataG.type
}
