/*
 * Returns the ObjectType held in ObjectTypeDef33.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef33 {
  public fun getObjectType(): ObjectType = ObjectTypeDef33.type
}
