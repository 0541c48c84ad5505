/*
 * Exposes the ObjectType by reading Icon.type on each access, storing nothing.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAlpha {
  public val objectType: ObjectType
    get() = Icon.type
}
