/*
 * Returns XrayType's ObjectType, read again on each access through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderXray {
  public val type: ObjectType
    get() = XrayType.type
}
