/*
 * Exposes the InterfaceType by reading InterfaceTypeAlphaHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeAlpha {
  public val interfaceType: InterfaceType
    get() = InterfaceTypeAlphaHolder.type
}
