/*
 * Returns the BadgeObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object BadgeObjectTypeHolder {
    public fun getType(): ObjectType = BadgeObjectType.type
}
