/*
 * Exposes the ObjectType by reading ObjectTypeLimaHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeLima {
  public val objectType: ObjectType
    get() = ObjectTypeLimaHolder.type
}
