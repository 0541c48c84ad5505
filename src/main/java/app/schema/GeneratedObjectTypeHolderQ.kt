/*
 * Exposes ObjectTypeDataAr.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderQ {
  fun getObjectType(): ObjectType = ObjectTypeDataAr.type
}
