/*
 * Exposes ObjectTypeDataAm.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderL {
  fun getObjectType(): ObjectType = ObjectTypeDataAm.type
}
