/*
 * Exposes the ObjectType by reading ObjectTypeFoxtrotHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeFoxtrot {
  public val objectType: ObjectType
    get() = ObjectTypeFoxtrotHolder.type
}
