/*
 * Hands callers the object type stored in ObjectTypeConstantsL.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderL {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsL.type
}
