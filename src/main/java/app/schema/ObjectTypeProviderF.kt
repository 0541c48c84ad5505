/*
 * Returns the schema object type kept in ObjectTypeConstantsF.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderF {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsF.type
}
