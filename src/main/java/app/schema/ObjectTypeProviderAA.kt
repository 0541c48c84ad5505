/*
 * Returns the schema object type held in ObjectTypeConstantsX.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderAA {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsX.type
}
