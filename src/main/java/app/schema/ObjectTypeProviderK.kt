/*
 * Returns the schema object type kept in ObjectTypeConstantsK.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderK {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsK.type
}
