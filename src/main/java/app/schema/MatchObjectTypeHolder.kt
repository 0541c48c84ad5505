/*
 * Returns the MatchObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object MatchObjectTypeHolder {
    public fun getType(): ObjectType = MatchObjectType.type
}
