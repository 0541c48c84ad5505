/*
 * Exposes ObjectTypeDataNine.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderNine {
  fun getObjectType(): ObjectType = ObjectTypeDataNine.type
}
