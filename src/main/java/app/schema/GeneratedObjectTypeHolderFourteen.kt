/*
 * Exposes ObjectTypeDataE.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderFourteen {
  fun getObjectType(): ObjectType = ObjectTypeDataE.type
}
