/*
 * Exposes EnumTypeDef5's schema type and maps raw strings to its entries, using UNKNOWN__ when
 * nothing matches.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

public object EnumTypeRef5 {
  public fun getEnumType(): EnumType = EnumTypeDef5.type

  public fun fromRawValue(rawValue: String): EnumTypeDef5 = EnumTypeDef5.values().find{ it.rawValue == rawValue } ?: EnumTypeDef5.UNKNOWN__
}
