/*
 * Returns the ObjectType held in ObjectTypeDef31.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef31 {
  public fun getObjectType(): ObjectType = ObjectTypeDef31.type
}
