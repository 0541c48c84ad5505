/*
 * Scans the EnumLookupTwoValue entries for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.schema

public object EnumLookupTwo {
  public fun fromRawValue(rawValue: String): EnumLookupTwoValue = EnumLookupTwoValue.values().find{ it.rawValue == rawValue } ?: EnumLookupTwoValue.UNKNOWN__
}
