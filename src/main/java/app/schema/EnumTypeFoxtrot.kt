/*
 * Exposes the schema's EnumType and maps a raw string to an EnumTypeFoxtrotValue, falling back to
 * UNKNOWN__.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

public object EnumTypeFoxtrot {
  public val enumType: EnumType
    get() = EnumTypeFoxtrotValue.type

  public fun fromRawValue(rawValue: String): EnumTypeFoxtrotValue =
      EnumTypeFoxtrotValue.values().find { it.rawValue == rawValue } ?: EnumTypeFoxtrotValue.UNKNOWN__
}
