/*
 * Exposes EnumTypeDef3's schema type and maps raw strings to its entries, using UNKNOWN__ when
 * nothing matches.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

public object EnumTypeRef3 {
  public fun getEnumType(): EnumType = EnumTypeDef3.type

  public fun fromRawValue(rawValue: String): EnumTypeDef3 = EnumTypeDef3.values().find{ it.rawValue == rawValue } ?: EnumTypeDef3.UNKNOWN__
}
