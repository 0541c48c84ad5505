/*
 * Returns the ImageObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ImageObjectTypeHolder {
    public fun getType(): ObjectType = ImageObjectType.type
}
