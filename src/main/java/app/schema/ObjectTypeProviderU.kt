/*
 * Exposes the object type held in ObjectTypeConstantsU to callers.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderU {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsU.type
}
