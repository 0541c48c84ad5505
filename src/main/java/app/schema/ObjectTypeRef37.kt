/*
 * Returns the ObjectType held in ObjectTypeDef37.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef37 {
  public fun getObjectType(): ObjectType = ObjectTypeDef37.type
}
