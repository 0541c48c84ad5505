/*
 * Exposes the object type kept in ObjectTypeConstantsR to callers.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderR {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsR.type
}
