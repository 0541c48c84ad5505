/*
 * Returns the ObjectType held in ObjectTypeDef10.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef10 {
  public fun getObjectType(): ObjectType = ObjectTypeDef10.type
}
