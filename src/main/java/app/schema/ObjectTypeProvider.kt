/*
 * Returns the ObjectType held in ObjectTypes.type from a stateless singleton.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeProvider {
  public fun getObjectType():
      ObjectType = ObjectTypes.type
}
