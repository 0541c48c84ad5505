/*
 * Exposes the ObjectType by reading ObjectTypePapaHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypePapa {
  public val objectType: ObjectType
    get() = ObjectTypePapaHolder.type
}
