/*
 * Returns the ListingUnion schema union type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object ListingUnionHolder {
    public fun getType(): UnionType = ListingUnion.type
}
