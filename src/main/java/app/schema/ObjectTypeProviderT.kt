/*
 * Returns the schema object type kept in ObjectTypeConstantsT.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderT {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsT.type
}
