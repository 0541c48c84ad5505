/*
 * Returns the ObjectType held in ObjectTypeDef30.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef30 {
  public fun getObjectType(): ObjectType = ObjectTypeDef30.type
}
