/*
 * Returns ZuluType's UnionType, read again on each access through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolderZulu {
  public val type: UnionType
    get() = ZuluType.type
}
