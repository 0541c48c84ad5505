/*
 * Returns the ObjectType held in LocalizedDescriptionAdapter.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef26 {
  public fun getObjectType(): ObjectType = LocalizedDescriptionAdapter.type
}
