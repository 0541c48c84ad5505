/*
 * Returns the ObjectType held in ObjectTypeDef8.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef8 {
  public fun getObjectType(): ObjectType = ObjectTypeDef8.type
}
