/*
 * Returns the ObjectType held in ObjectTypeDef23.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef23 {
  public fun getObjectType(): ObjectType = ObjectTypeDef23.type
}
