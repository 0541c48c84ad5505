/*
 * Returns the ObjectType held in ObjectTypeDef7.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef7 {
  public fun getObjectType(): ObjectType = ObjectTypeDef7.type
}
