/*
 * Returns the VideoObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object VideoObjectTypeHolder {
    public fun getType(): ObjectType = VideoObjectType.type
}
