/*
 * Exposes the ObjectType by reading ObjectTypeCedarHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeCedar {
  public val objectType: ObjectType
    get() = ObjectTypeCedarHolder.type
}
