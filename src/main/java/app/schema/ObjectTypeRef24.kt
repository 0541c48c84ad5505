/*
 * Returns the ObjectType held in ObjectTypeDef24.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef24 {
  public fun getObjectType(): ObjectType = ObjectTypeDef24.type
}
