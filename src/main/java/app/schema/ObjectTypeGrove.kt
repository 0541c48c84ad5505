/*
 * Exposes the ObjectType by reading ObjectTypeGroveHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeGrove {
  public val objectType: ObjectType
    get() = ObjectTypeGroveHolder.type
}
