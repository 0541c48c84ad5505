/*
 * Returns the CustomScalarType held in CustomScalarTypeDef2.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.CustomScalarType

public object CustomScalarTypeRef2 {
  public fun getCustomScalarType(): CustomScalarType = CustomScalarTypeDef2.type
}
