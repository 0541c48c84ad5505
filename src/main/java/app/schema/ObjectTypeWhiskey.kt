/*
 * Exposes the ObjectType by reading OnPressAction.type on each access, storing nothing.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeWhiskey {
  public val objectType: ObjectType
    get() = OnPressAction.type
}
