/*
 * Exposes the InterfaceType of GraphqlInterfaceFour; each read goes to that declaration.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object GraphqlInterfaceTypeHolderFour {
  val interfaceType: InterfaceType
    get() = GraphqlInterfaceFour.interfaceType
}
