/*
 * Exposes the ObjectType by reading ObjectTypeKiloHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeKilo {
  public val objectType: ObjectType
    get() = ObjectTypeKiloHolder.type
}
