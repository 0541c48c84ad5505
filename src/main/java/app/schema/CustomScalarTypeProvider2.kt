/*
 * Returns the custom scalar type stored in CustomScalarTypeConstants.
 */
package app.schema

import com.apollographql.apollo3.api.CustomScalarType

public object CustomScalarTypeProvider2 {
    public fun getCustomScalarType(): CustomScalarType = CustomScalarTypeConstants.type
}
