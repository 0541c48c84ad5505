/*
 * Returns the ObjectType held in ObjectTypeDef28.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef28 {
  public fun getObjectType(): ObjectType = ObjectTypeDef28.type
}
