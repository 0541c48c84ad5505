/*
 * Exposes ObjectTypeDataF.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderFifteen {
  fun getObjectType(): ObjectType = ObjectTypeDataF.type
}
