/*
 * Returns the ObjectType held in GameObjectTypes.type through a singleton getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object GameObjectTypeProvider {
  public fun getGameObjectType():
      ObjectType = GameObjectTypes.type
}
