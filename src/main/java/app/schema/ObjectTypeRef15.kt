/*
 * Returns the ObjectType held in ObjectTypeDef15.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef15 {
  public fun getObjectType(): ObjectType = ObjectTypeDef15.type
}
