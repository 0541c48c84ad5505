/*
 * Returns the CustomScalarType held in CustomScalarTypeDef1.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.CustomScalarType

public object CustomScalarTypeRef1 {
  public fun getCustomScalarType(): CustomScalarType = CustomScalarTypeDef1.type
}
