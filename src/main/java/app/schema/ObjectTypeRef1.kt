/*
 * Returns the ObjectType held in ObjectTypeDef1.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef1 {
  public fun getObjectType(): ObjectType = ObjectTypeDef1.type
}
