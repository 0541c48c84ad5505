/*
 * Returns the LeaderboardObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object LeaderboardObjectTypeHolder {
    public fun getType(): ObjectType = LeaderboardObjectType.type
}
