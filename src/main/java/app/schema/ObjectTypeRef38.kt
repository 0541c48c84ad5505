/*
 * Returns the ObjectType held in ObjectTypeDef38.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef38 {
  public fun getObjectType(): ObjectType = ObjectTypeDef38.type
}
