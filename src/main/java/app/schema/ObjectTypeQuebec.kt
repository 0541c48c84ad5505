/*
 * Exposes the ObjectType by reading ObjectTypeQuebecHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeQuebec {
  public val objectType: ObjectType
    get() = ObjectTypeQuebecHolder.type
}
