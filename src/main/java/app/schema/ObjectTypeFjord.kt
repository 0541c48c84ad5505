/*
 * Exposes the ObjectType by reading ObjectTypeFjordHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeFjord {
  public val objectType: ObjectType
    get() = ObjectTypeFjordHolder.type
}
