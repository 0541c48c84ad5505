/*
 * Returns the ObjectType held in ObjectTypeDef11.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef11 {
  public fun getObjectType(): ObjectType = ObjectTypeDef11.type
}
