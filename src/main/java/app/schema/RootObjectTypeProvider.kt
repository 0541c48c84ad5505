/*
 * Exposes the ObjectType held in RootObjectTypes.type through a singleton getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object RootObjectTypeProvider {
  public fun getRootObjectType():
      ObjectType = RootObjectTypes.type
}
