/*
 * Returns CedarType's ObjectType, read again on each access through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderCedar {
  public val type: ObjectType
    get() = CedarType.type
}
