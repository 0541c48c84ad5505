/*
 * Returns the object type held in ObjectTypeConstantsAb for callers.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderX {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsAb.type
}
