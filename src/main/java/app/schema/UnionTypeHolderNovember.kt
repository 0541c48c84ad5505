/*
 * Returns NovemberType's UnionType, read again on each access through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolderNovember {
  public val type: UnionType
    get() = NovemberType.type
}
