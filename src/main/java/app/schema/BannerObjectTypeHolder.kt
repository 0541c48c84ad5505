/*
 * Returns the BannerObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object BannerObjectTypeHolder {
    public fun getType(): ObjectType = BannerObjectType.type
}
