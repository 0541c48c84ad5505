/*
 * Returns the UnionType held in UnionTypeDef2.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeRef2 {
  public fun getUnionType(): UnionType = UnionTypeDef2.type
}
