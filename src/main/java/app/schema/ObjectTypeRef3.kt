/*
 * Returns the ObjectType held in ObjectTypeDef3.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef3 {
  public fun getObjectType(): ObjectType = ObjectTypeDef3.type
}
