/*
 * Returns the FeedUnion schema union type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object FeedUnionHolder {
    public fun getType(): UnionType = FeedUnion.type
}
