/*
 * Exposes ObjectTypeDataAk.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderJ {
  fun getObjectType(): ObjectType = ObjectTypeDataAk.type
}
