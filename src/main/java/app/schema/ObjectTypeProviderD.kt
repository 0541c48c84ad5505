/*
 * Returns the schema object type stored in ObjectTypeConstantsD.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderD {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsD.type
}
