/*
 * Returns the schema object type stored in ObjectTypeConstantsQ.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderQ {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsQ.type
}
