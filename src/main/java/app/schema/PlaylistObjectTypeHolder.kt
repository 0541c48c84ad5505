/*
 * Returns the PlaylistObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object PlaylistObjectTypeHolder {
    public fun getType(): ObjectType = PlaylistObjectType.type
}
