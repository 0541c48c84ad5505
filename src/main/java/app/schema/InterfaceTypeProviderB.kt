/*
 * Hands callers the interface type stored in InterfaceTypeConstantsB.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeProviderB {
    public fun getInterfaceType(): InterfaceType = InterfaceTypeConstantsB.type
}
