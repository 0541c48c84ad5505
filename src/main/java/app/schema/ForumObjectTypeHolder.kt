/*
 * Returns the ForumObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ForumObjectTypeHolder {
    public fun getType(): ObjectType = ForumObjectType.type
}
