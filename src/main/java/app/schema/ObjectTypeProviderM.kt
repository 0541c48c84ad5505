/*
 * Returns the schema object type held in ObjectTypeConstantsM.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderM {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsM.type
}
