/*
 * Returns the ObjectType held in ObjectTypeDef4.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef4 {
  public fun getObjectType(): ObjectType = ObjectTypeDef4.type
}
