/*
 * Exposes the ObjectType by reading ObjectTypeDeltaHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeDelta {
  public val objectType: ObjectType
    get() = ObjectTypeDeltaHolder.type
}
