/*
 * Returns the ObjectType held in ObjectTypeDef9.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef9 {
  public fun getObjectType(): ObjectType = ObjectTypeDef9.type
}
