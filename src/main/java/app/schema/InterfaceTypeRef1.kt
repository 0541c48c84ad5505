/*
 * Returns the InterfaceType held in InterfaceTypeDef1.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeRef1 {
  public fun getInterfaceType(): InterfaceType = InterfaceTypeDef1.type
}
