/*
 * Returns the schema object type kept in ObjectTypeConstantsZ.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderAC {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsZ.type
}
