/*
 * Returns the CatalogObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object CatalogObjectTypeHolder {
    public fun getType(): ObjectType = CatalogObjectType.type
}
