/*
 * Returns the ObjectType held in ObjectTypeDef35.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef35 {
  public fun getObjectType(): ObjectType = ObjectTypeDef35.type
}
