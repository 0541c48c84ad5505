/*
 * Exposes the ObjectType by reading ObjectTypeHarborHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHarbor {
  public val objectType: ObjectType
    get() = ObjectTypeHarborHolder.type
}
