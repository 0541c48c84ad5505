/*
 * Returns the TeamObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object TeamObjectTypeHolder {
    public fun getType(): ObjectType = TeamObjectType.type
}
