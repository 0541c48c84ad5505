/*
 * Custom scalar types read by the holders of this package; unmapped scalars are read as kotlin.Any.
 */
package app.schema

import com.apollographql.apollo3.api.CustomScalarType

public object CustomScalarTypeConstants { public val type: CustomScalarType = CustomScalarType("CustomScalarTypeConstants", "kotlin.Any") }
public object CustomScalarTypeDef1 { public val type: CustomScalarType = CustomScalarType("CustomScalarTypeDef1", "kotlin.Any") }
public object CustomScalarTypeDef2 { public val type: CustomScalarType = CustomScalarType("CustomScalarTypeDef2", "kotlin.Any") }
public object CustomScalarTypes { public val type: CustomScalarType = CustomScalarType("CustomScalarTypes", "kotlin.Any") }
public object GraphqlCustomScalar { public val customScalarType: CustomScalarType = CustomScalarType("GraphqlCustomScalar", "kotlin.Any") }
public object TimestampScalar { public val type: CustomScalarType = CustomScalarType("Timestamp", "kotlin.Any") }
