/*
 * Returns the ObjectType held in ObjectTypeDef12.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef12 {
  public fun getObjectType(): ObjectType = ObjectTypeDef12.type
}
