/*
 * Returns the schema object type stored in ObjectTypeConstantsI.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProviderI {
    public fun getObjectType(): ObjectType = ObjectTypeConstantsI.type
}
