/*
 * Returns the CouponObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object CouponObjectTypeHolder {
    public fun getType(): ObjectType = CouponObjectType.type
}
