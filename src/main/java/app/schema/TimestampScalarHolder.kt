/*
 * Gives shared access to the TimestampScalar custom scalar type descriptor.
 */
package app.schema

import com.apollographql.apollo3.api.CustomScalarType

object TimestampScalarHolder {
    public fun getType(): CustomScalarType = TimestampScalar.type
}
