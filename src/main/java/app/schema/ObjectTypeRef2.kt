/*
 * Returns the ObjectType held in ObjectTypeDef2.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef2 {
  public fun getObjectType(): ObjectType = ObjectTypeDef2.type
}
