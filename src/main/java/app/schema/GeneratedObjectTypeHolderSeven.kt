/*
 * Exposes ObjectTypeDataEight.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderSeven {
  fun getObjectType(): ObjectType = ObjectTypeDataEight.type
}
