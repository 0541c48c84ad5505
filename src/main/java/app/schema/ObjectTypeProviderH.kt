/*
 * Hands callers the object type kept in ObjectTypeConstantsH.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderH {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsH.type
}
