/*
 * Hands callers the union type kept in UnionTypeConstantsB.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeProviderB {
    public fun getUnionType(): UnionType = UnionTypeConstantsB.unionType
}
