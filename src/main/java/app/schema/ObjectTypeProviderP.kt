/*
 * Hands callers the object type held in ObjectTypeConstantsP.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderP {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsP.type
}
