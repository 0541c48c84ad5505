/*
 * Hands callers the object type stored in ObjectTypeConstantsS.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderS {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsS.type
}
