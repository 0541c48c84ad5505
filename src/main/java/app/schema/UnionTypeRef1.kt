/*
 * Returns the UnionType held in UnionTypeDef1.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeRef1 {
  public fun getUnionType(): UnionType = UnionTypeDef1.type
}
