/*
 * Returns the schema object type kept in ObjectTypeConstantsO.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderO {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsO.type
}
