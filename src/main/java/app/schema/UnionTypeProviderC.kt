/*
 * Hands callers the union type held in UnionTypeConstantsC.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeProviderC {
    public fun getUnionType(): UnionType = UnionTypeConstantsC.unionType
}
