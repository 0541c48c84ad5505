/*
 * Exposes the ObjectType by reading ObjectTypeBravoHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeBravo {
  public val objectType: ObjectType
    get() = ObjectTypeBravoHolder.type
}
