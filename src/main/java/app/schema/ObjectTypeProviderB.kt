/*
 * Hands callers the object type kept in ObjectTypeConstantsB.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderB {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsB.type
}
