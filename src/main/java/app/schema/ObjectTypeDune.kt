/*
 * Exposes the ObjectType by reading ObjectTypeDuneHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeDune {
  public val objectType: ObjectType
    get() = ObjectTypeDuneHolder.type
}
