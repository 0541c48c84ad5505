/*
 * Exposes ObjectTypeDataNineA.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderEight {
  fun getObjectType(): ObjectType = ObjectTypeDataNineA.type
}
