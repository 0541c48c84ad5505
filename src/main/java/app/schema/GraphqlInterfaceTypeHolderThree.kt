/*
 * Exposes the InterfaceType of GraphqlInterfaceThree, read through on each property access.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object GraphqlInterfaceTypeHolderThree {
  val interfaceType: InterfaceType
    get() = GraphqlInterfaceThree.interfaceType
}
