/*
 * Returns the SubscriptionObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object SubscriptionObjectTypeHolder {
    public fun getType(): ObjectType = SubscriptionObjectType.type
}
