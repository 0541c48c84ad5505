/*
 * Exposes EnumTypeDef4's schema type and maps raw strings to its entries, using UNKNOWN__ when
 * nothing matches.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

public object EnumTypeRef4 {
  public fun getEnumType(): EnumType = EnumTypeDef4.type

  public fun fromRawValue(rawValue: String): EnumTypeDef4 = EnumTypeDef4.values().find{ it.rawValue == rawValue } ?: EnumTypeDef4.UNKNOWN__
}
