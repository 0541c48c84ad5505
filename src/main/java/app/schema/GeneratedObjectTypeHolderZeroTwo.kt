/*
 * Exposes ObjectTypeDataOneTwo.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderZeroTwo {
  fun getObjectType(): ObjectType = ObjectTypeDataOneTwo.type
}
