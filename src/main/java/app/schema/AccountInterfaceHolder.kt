/*
 * Returns the AccountInterface schema interface type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object AccountInterfaceHolder {
    public fun getType(): InterfaceType = AccountInterface.type
}
