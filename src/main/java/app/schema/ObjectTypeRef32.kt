/*
 * Returns the ObjectType held in ObjectTypeDef32.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef32 {
  public fun getObjectType(): ObjectType = ObjectTypeDef32.type
}
