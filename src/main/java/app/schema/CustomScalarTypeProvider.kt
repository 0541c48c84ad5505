/*
 * Returns the CustomScalarType held in CustomScalarTypes.type from a stateless singleton.
 */
package app.schema

import com.apollographql.apollo3.api.CustomScalarType

public object CustomScalarTypeProvider {
  public fun getCustomScalarType():
      CustomScalarType = CustomScalarTypes.type
}
