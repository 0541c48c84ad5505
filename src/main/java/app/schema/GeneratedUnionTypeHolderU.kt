/*
 * Exposes UnionTypeDataAv.type as a UnionType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object GeneratedUnionTypeHolderU {
  fun getUnionType(): UnionType = UnionTypeDataAv.type
}
