/*
 * Exposes the ObjectType by reading ObjectTypeUniformHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeUniform {
  public val objectType: ObjectType
    get() = ObjectTypeUniformHolder.type
}
