/*
 * Exposes ObjectTypeDataAt.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderS {
  fun getObjectType(): ObjectType = ObjectTypeDataAt.type
}
