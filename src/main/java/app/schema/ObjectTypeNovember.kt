/*
 * Exposes the ObjectType by reading ObjectTypeNovemberHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeNovember {
  public val objectType: ObjectType
    get() = ObjectTypeNovemberHolder.type
}
