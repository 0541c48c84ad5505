/*
 * Exposes ObjectTypeDataC.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderEleven {
  fun getObjectType(): ObjectType = ObjectTypeDataC.type
}
