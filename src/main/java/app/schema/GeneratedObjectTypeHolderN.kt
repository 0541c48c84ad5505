/*
 * Exposes ObjectTypeDataAo.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderN {
  fun getObjectType(): ObjectType = ObjectTypeDataAo.type
}
