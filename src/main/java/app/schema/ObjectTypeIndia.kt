/*
 * Exposes the ObjectType by reading ObjectTypeIndiaHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeIndia {
  public val objectType: ObjectType
    get() = ObjectTypeIndiaHolder.type
}
