/*
 * Returns the schema interface type kept in InterfaceTypeConstantsD.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeProviderD {
    public fun getInterfaceType(): InterfaceType = InterfaceTypeConstantsD.type
}
