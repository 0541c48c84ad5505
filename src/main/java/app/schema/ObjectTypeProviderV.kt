/*
 * Returns the schema object type stored in ObjectTypeConstantsV.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderV {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsV.type
}
