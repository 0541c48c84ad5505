/*
 * Returns the union type stored in UnionTypeConstantsA for callers.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeProviderA {
    public fun getUnionType(): UnionType = UnionTypeConstantsA.unionType
}
