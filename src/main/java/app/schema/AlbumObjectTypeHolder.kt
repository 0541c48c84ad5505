/*
 * Returns the AlbumObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object AlbumObjectTypeHolder {
    public fun getType(): ObjectType = AlbumObjectType.type
}
