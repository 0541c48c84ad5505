/*
 * Exposes the ObjectType by reading ObjectTypeVictorHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeVictor {
  public val objectType: ObjectType
    get() = ObjectTypeVictorHolder.type
}
