/*
 * Returns the ChannelObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ChannelObjectTypeHolder {
    public fun getType(): ObjectType = ChannelObjectType.type
}
