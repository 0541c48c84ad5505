/*
 * Exposes the ObjectType by reading ObjectTypeXrayHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeXray {
  public val objectType: ObjectType
    get() = ObjectTypeXrayHolder.type
}
