/*
 * Exposes the ObjectType by reading ObjectTypeCharlieHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeCharlie {
  public val objectType: ObjectType
    get() = ObjectTypeCharlieHolder.type
}
