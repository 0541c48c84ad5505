/*
 * Returns the GenreObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GenreObjectTypeHolder {
    public fun getType(): ObjectType = GenreObjectType.type
}
