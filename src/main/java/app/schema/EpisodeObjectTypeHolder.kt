/*
 * Returns the EpisodeObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object EpisodeObjectTypeHolder {
    public fun getType(): ObjectType = EpisodeObjectType.type
}
