/*
 * Exposes the ObjectType by reading ObjectTypeEchoHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeEcho {
  public val objectType: ObjectType
    get() = ObjectTypeEchoHolder.type
}
