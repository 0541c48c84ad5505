/*
 * Exposes the InterfaceType of GraphqlInterfaceTwo through a getter with no stored field.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object GraphqlInterfaceTypeHolderTwo {
  val interfaceType: InterfaceType
    get() = GraphqlInterfaceTwo.interfaceType
}
