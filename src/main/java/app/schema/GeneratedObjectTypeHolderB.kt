/*
 * Exposes ObjectTypeDataAc.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderB {
  fun getObjectType(): ObjectType = ObjectTypeDataAc.type
}
