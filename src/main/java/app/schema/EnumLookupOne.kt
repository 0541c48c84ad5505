/*
 * Scans the EnumLookupOneValue entries for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.schema

public object EnumLookupOne {
  public fun fromRawValue(rawValue: String): EnumLookupOneValue = EnumLookupOneValue.values().find{ it.rawValue == rawValue } ?: EnumLookupOneValue.UNKNOWN__
}
