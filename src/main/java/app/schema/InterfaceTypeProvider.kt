/*
 * Exposes the InterfaceType held in InterfaceTypes.type through a singleton getter.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeProvider {
  public fun getInterfaceType():
      InterfaceType = InterfaceTypes.type
}
