/*
 * Returns the ObjectType held in ObjectTypeDef22.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef22 {
  public fun getObjectType(): ObjectType = ObjectTypeDef22.type
}
