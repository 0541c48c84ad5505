/*
 * Returns the ShelfObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ShelfObjectTypeHolder {
    public fun getType(): ObjectType = ShelfObjectType.type
}
