/*
 * Exposes EnumTypeDef1's schema type and maps raw strings to its entries, using UNKNOWN__ when
 * nothing matches.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

public object EnumTypeRef1 {
  public fun getEnumType(): EnumType = EnumTypeDef1.type

  public fun fromRawValue(rawValue: String): EnumTypeDef1 = EnumTypeDef1.values().find{ it.rawValue == rawValue } ?: EnumTypeDef1.UNKNOWN__
}
