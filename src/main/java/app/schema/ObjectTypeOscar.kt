/*
 * Exposes the ObjectType by reading ObjectTypeOscarHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeOscar {
  public val objectType: ObjectType
    get() = ObjectTypeOscarHolder.type
}
