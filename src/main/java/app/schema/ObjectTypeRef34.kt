/*
 * Returns the ObjectType held in ObjectTypeDef34.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef34 {
  public fun getObjectType(): ObjectType = ObjectTypeDef34.type
}
