/*
 * Hands callers the object type kept in ObjectTypeConstantsW.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderW {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsW.type
}
