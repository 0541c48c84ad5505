/*
 * Exposes the object type stored in ObjectTypeConstantsN to callers.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderN {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsN.type
}
