/*
 * Exposes the ObjectType by reading ObjectTypeGolfHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeGolf {
  public val objectType: ObjectType
    get() = ObjectTypeGolfHolder.type
}
