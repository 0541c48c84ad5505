/*
 * Returns the schema interface type held in InterfaceTypeConstantsC.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeProviderC {
    public fun getInterfaceType(): InterfaceType = InterfaceTypeConstantsC.type
}
