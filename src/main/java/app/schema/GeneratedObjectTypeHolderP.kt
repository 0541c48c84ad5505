/*
 * Exposes ObjectTypeDataAq.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderP {
  fun getObjectType(): ObjectType = ObjectTypeDataAq.type
}
