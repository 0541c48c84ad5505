/*
 * Returns the schema object type held in ObjectTypeConstantsA.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderA {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsA.type
}
