/*
 * Returns the MediaUnion schema union type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object MediaUnionHolder {
    public fun getType(): UnionType = MediaUnion.type
}
