/*
 * Returns the NodeInterface schema interface type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object NodeInterfaceHolder {
    public fun getType(): InterfaceType = NodeInterface.type
}
