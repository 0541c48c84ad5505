/*
 * Returns the ObjectType held in ObjectTypeDef5.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef5 {
  public fun getObjectType(): ObjectType = ObjectTypeDef5.type
}
