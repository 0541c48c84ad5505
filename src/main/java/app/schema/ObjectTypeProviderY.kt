/*
 * Returns the schema object type stored in ObjectTypeConstantsAc.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderY {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsAc.type
}
