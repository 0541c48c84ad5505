/*
 * Exposes ObjectTypeDataAl.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderK {
  fun getObjectType(): ObjectType = ObjectTypeDataAl.type
}
