/*
 * Exposes the schema's EnumType and maps a raw string to an EnumTypeAlphaValue, falling back to
 * UNKNOWN__.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

public object EnumTypeAlpha {
  public val enumType: EnumType
    get() = EnumTypeAlphaValue.type

  public fun fromRawValue(rawValue: String): EnumTypeAlphaValue =
      EnumTypeAlphaValue.values().find { it.rawValue == rawValue } ?: EnumTypeAlphaValue.UNKNOWN__
}
