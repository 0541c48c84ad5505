/*
 * Returns AmberType's UnionType, read again on each access through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolderAmber {
  public val type: UnionType
    get() = AmberType.type
}
