/*
 * Exposes UnionTypeDataT.type as a UnionType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object GeneratedUnionTypeHolderTwenty {
  fun getUnionType(): UnionType = UnionTypeDataT.type
}
