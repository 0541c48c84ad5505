/*
 * Exposes the object type held in ObjectTypeConstantsJ to callers.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderJ {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsJ.type
}
