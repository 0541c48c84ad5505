/*
 * Returns the ObjectType held in ObjectTypeDef36.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef36 {
  public fun getObjectType(): ObjectType = ObjectTypeDef36.type
}
