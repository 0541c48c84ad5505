/*
 * Exposes the schema's EnumType and maps a raw string to an EnumTypeEchoValue, falling back to
 * UNKNOWN__.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

public object EnumTypeEcho {
  public val enumType: EnumType
    get() = EnumTypeEchoValue.type

  public fun fromRawValue(rawValue: String): EnumTypeEchoValue =
      EnumTypeEchoValue.values().find { it.rawValue == rawValue } ?: EnumTypeEchoValue.UNKNOWN__
}
