/*
 * Scans the EnumLookupThreeValue entries for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.schema

public object EnumLookupThree {
  public fun fromRawValue(rawValue: String): EnumLookupThreeValue =
      EnumLookupThreeValue.values().find{ it.rawValue == rawValue } ?: EnumLookupThreeValue.UNKNOWN__
}
