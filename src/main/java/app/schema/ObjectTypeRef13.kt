/*
 * Returns the ObjectType held in ObjectTypeDef13.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef13 {
  public fun getObjectType(): ObjectType = ObjectTypeDef13.type
}
