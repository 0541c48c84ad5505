/*
 * Exposes ObjectTypeDataFive.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderFive {
  fun getObjectType(): ObjectType = ObjectTypeDataFive.type
}
