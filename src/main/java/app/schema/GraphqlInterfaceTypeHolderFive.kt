/*
 * Forwards to the InterfaceType of GraphqlInterfaceFive, re-read on each property access.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object GraphqlInterfaceTypeHolderFive {
  val interfaceType: InterfaceType
    get() = GraphqlInterfaceFive.interfaceType
}
