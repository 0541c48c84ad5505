/*
 * Exposes UnionTypeDataI.type as a UnionType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object GeneratedUnionTypeHolderNineteen {
  fun getUnionType(): UnionType = UnionTypeDataI.type
}
