/*
 * Exposes ObjectTypeDataAb.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderA {
  fun getObjectType(): ObjectType = ObjectTypeDataAb.type
}
