/*
 * Returns the ObjectType held in ProfileStore.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef25 {
  public fun getObjectType(): ObjectType = ProfileStore.type
}
