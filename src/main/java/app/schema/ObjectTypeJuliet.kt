/*
 * Exposes the ObjectType by reading AccountRefresherCompanion.type on each access, storing
 * nothing.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeJuliet {
  public val objectType: ObjectType
    get() = AccountRefresherCompanion.type
}
