/*
 * Returns the schema interface type stored in InterfaceTypeConstantsA.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeProviderA {
    public fun getInterfaceType(): InterfaceType = InterfaceTypeConstantsA.type
}
