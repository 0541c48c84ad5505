/*
 * Hands callers the interface type held in InterfaceTypeConstantsE.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeProviderE {
    public fun getInterfaceType(): InterfaceType = InterfaceTypeConstantsE.type
}
