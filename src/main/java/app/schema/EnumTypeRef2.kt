/*
 * Exposes EnumTypeDef2's schema type and maps raw strings to its entries, using UNKNOWN__ when
 * nothing matches.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

public object EnumTypeRef2 {
  public fun getEnumType(): EnumType = EnumTypeDef2.type

  public fun fromRawValue(rawValue: String): EnumTypeDef2 = EnumTypeDef2.values().find{ it.rawValue == rawValue } ?: EnumTypeDef2.UNKNOWN__
}
