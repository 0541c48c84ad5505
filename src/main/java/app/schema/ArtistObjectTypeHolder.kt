/*
 * Returns the ArtistObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ArtistObjectTypeHolder {
    public fun getType(): ObjectType = ArtistObjectType.type
}
