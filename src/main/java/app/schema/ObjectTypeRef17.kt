/*
 * Returns the ObjectType held in ObjectTypeDef17.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef17 {
  public fun getObjectType(): ObjectType = ObjectTypeDef17.type
}
