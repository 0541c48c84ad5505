/*
 * Exposes ObjectTypeDataH.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderEighteen {
  fun getObjectType(): ObjectType = ObjectTypeDataH.type
}
