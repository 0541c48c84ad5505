/*
 * Exposes ObjectTypeDataAn.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderM {
  fun getObjectType(): ObjectType = ObjectTypeDataAn.type
}
