/*
 * Returns the ObjectType held in ObjectTypeDef16.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef16 {
  public fun getObjectType(): ObjectType = ObjectTypeDef16.type
}
