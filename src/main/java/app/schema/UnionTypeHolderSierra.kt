/*
 * Returns SierraType's UnionType, read again on each access through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolderSierra {
  public val type: UnionType
    get() = SierraType.type
}
