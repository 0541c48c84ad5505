/*
 * Exposes the ObjectType by reading ObjectTypeTangoHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeTango {
  public val objectType: ObjectType
    get() = ObjectTypeTangoHolder.type
}
