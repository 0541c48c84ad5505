/*
 * Exposes ObjectTypeDataAs.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderR {
  fun getObjectType(): ObjectType = ObjectTypeDataAs.type
}
