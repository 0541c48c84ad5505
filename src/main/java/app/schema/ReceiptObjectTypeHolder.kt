/*
 * Returns the ReceiptObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ReceiptObjectTypeHolder {
    public fun getType(): ObjectType = ReceiptObjectType.type
}
