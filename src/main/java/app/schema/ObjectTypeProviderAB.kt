/*
 * Exposes the object type stored in ObjectTypeConstantsY to callers.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderAB {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsY.type
}
