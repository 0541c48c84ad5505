/*
 * Returns the SeasonObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object SeasonObjectTypeHolder {
    public fun getType(): ObjectType = SeasonObjectType.type
}
