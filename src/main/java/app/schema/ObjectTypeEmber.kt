/*
 * Exposes the ObjectType by reading ObjectTypeEmberHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeEmber {
  public val objectType: ObjectType
    get() = ObjectTypeEmberHolder.type
}
