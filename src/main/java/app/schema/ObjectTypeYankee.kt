/*
 * Exposes the ObjectType by reading ObjectTypeYankeeHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeYankee {
  public val objectType: ObjectType
    get() = ObjectTypeYankeeHolder.type
}
