/*
 * Exposes the ObjectType by reading ObjectTypeMikeHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeMike {
  public val objectType: ObjectType
    get() = ObjectTypeMikeHolder.type
}
