/*
 * Returns the schema object type held in ObjectTypeConstantsG.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderG {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsG.type
}
