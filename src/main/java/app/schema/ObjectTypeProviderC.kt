/*
 * Returns the object type held in ObjectTypeConstantsC for schema lookups.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderC {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsC.type
}
