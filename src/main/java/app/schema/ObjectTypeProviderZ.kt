/*
 * Hands callers the object type kept in ObjectTypeConstantsAd.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderZ {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsAd.type
}
