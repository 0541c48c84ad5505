/*
 * Returns the ObjectType held in ObjectTypeDef21.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef21 {
  public fun getObjectType(): ObjectType = ObjectTypeDef21.type
}
