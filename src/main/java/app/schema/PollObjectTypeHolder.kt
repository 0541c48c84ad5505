/*
 * Returns the PollObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object PollObjectTypeHolder {
    public fun getType(): ObjectType = PollObjectType.type
}
