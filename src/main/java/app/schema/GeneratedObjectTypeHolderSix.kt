/*
 * Exposes ObjectTypeDataSix.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderSix {
  fun getObjectType(): ObjectType = ObjectTypeDataSix.type
}
