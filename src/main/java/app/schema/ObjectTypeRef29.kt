/*
 * Returns the ObjectType held in ObjectTypeDef29.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef29 {
  public fun getObjectType(): ObjectType = ObjectTypeDef29.type
}
