/*
 * Exposes the object type held in ObjectTypeConstantsE to callers.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderE {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsE.type
}
