/*
 * Exposes the ObjectType by reading ObjectTypeZuluHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeZulu {
  public val objectType: ObjectType
    get() = ObjectTypeZuluHolder.type
}
