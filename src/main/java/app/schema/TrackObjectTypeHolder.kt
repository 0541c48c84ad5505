/*
 * Returns the TrackObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object TrackObjectTypeHolder {
    public fun getType(): ObjectType = TrackObjectType.type
}
