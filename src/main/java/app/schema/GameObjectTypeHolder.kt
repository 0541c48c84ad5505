/*
 * Returns the GameObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GameObjectTypeHolder {
    public fun getType(): ObjectType = GameObjectType.type
}
