/*
 * Returns the StudioObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object StudioObjectTypeHolder {
    public fun getType(): ObjectType = StudioObjectType.type
}
