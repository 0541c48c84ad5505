/*
 * Returns the SearchResultUnion union type from a single shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object SearchResultUnionHolder {
    public fun getType(): UnionType = SearchResultUnion.type
}
