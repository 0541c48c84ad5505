/*
 * Exposes ObjectTypeDataAp.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderO {
  fun getObjectType(): ObjectType = ObjectTypeDataAp.type
}
