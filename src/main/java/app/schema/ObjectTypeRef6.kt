/*
 * Returns the ObjectType held in ObjectTypeDef6.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef6 {
  public fun getObjectType(): ObjectType = ObjectTypeDef6.type
}
