/*
 * Returns the PlayerObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object PlayerObjectTypeHolder {
    public fun getType(): ObjectType = PlayerObjectType.type
}
