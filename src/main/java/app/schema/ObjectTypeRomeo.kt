/*
 * Exposes the ObjectType by reading ObjectTypeRomeoHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRomeo {
  public val objectType: ObjectType
    get() = ObjectTypeRomeoHolder.type
}
