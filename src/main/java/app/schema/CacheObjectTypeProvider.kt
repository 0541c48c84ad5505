/*
 * Exposes the ObjectType held in CacheObjectTypes.type through a singleton getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object CacheObjectTypeProvider {
  public fun getCacheObjectType():
      ObjectType = CacheObjectTypes.type
}
