/*
 * Exposes the ObjectType by reading ObjectTypeAmberHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAmber {
  public val objectType: ObjectType
    get() = ObjectTypeAmberHolder.type
}
