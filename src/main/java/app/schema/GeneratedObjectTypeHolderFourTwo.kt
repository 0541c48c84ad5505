/*
 * Exposes ObjectTypeDataFiveTwo.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderFourTwo {
  fun getObjectType(): ObjectType = ObjectTypeDataFiveTwo.type
}
