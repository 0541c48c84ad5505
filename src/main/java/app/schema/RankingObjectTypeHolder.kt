/*
 * Returns the RankingObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object RankingObjectTypeHolder {
    public fun getType(): ObjectType = RankingObjectType.type
}
