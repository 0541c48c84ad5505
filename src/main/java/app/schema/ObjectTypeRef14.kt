/*
 * Returns the ObjectType held in ObjectTypeDef14.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef14 {
  public fun getObjectType(): ObjectType = ObjectTypeDef14.type
}
