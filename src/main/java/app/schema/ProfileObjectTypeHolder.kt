/*
 * Returns the ProfileObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ProfileObjectTypeHolder {
    public fun getType(): ObjectType = ProfileObjectType.type
}
