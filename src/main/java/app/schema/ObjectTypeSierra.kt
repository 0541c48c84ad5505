/*
 * Exposes the ObjectType by reading ObjectTypeSierraHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeSierra {
  public val objectType: ObjectType
    get() = ObjectTypeSierraHolder.type
}
