/*
 * Returns the ObjectType held in ObjectTypeDef20.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef20 {
  public fun getObjectType(): ObjectType = ObjectTypeDef20.type
}
