/*
 * Gives access to the InterfaceType of GraphqlInterfaceOne through a getter with no cached copy.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object GraphqlInterfaceTypeHolderOne {
  val interfaceType: InterfaceType
    get() = GraphqlInterfaceOne.interfaceType
}
