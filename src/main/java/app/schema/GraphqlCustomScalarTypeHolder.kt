/*
 * Exposes the CustomScalarType of GraphqlCustomScalar, read through on every property access.
 */
package app.schema

import com.apollographql.apollo3.api.CustomScalarType

object GraphqlCustomScalarTypeHolder {
  val customScalarType: CustomScalarType
    get() = GraphqlCustomScalar.customScalarType
}
