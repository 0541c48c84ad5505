/*
 * Exposes ObjectTypeDataThree.type as an ObjectType through one accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GeneratedObjectTypeHolderThree {
  fun getObjectType(): ObjectType = ObjectTypeDataThree.type
}
