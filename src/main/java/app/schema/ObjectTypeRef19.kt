/*
 * Returns the ObjectType held in ObjectTypeDef19.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef19 {
  public fun getObjectType(): ObjectType = ObjectTypeDef19.type
}
