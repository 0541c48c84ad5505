/*
 * Returns the ReviewObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ReviewObjectTypeHolder {
    public fun getType(): ObjectType = ReviewObjectType.type
}
