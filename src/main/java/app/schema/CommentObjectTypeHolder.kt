/*
 * Returns the CommentObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object CommentObjectTypeHolder {
    public fun getType(): ObjectType = CommentObjectType.type
}
