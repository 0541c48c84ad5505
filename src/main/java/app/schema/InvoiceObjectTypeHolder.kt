/*
 * Returns the InvoiceObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object InvoiceObjectTypeHolder {
    public fun getType(): ObjectType = InvoiceObjectType.type
}
