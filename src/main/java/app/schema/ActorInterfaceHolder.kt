/*
 * Returns the ActorInterface schema interface type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object ActorInterfaceHolder {
    public fun getType(): InterfaceType = ActorInterface.type
}
