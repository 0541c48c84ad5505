/*
 * Returns the schema object type stored in ObjectTypeConstantsAa.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderAD {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsAa.type
}
