/*
 * Returns the WalletObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object WalletObjectTypeHolder {
    public fun getType(): ObjectType = WalletObjectType.type
}
