/*
 * Returns BravoType's ObjectType, read again on each access through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderBravo {
  public val type: ObjectType
    get() = BravoType.type
}
