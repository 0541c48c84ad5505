/*
 * Returns the OfferObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object OfferObjectTypeHolder {
    public fun getType(): ObjectType = OfferObjectType.type
}
