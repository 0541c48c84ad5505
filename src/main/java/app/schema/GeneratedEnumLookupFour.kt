/*
 * Maps a raw string to GeneratedEnumFour by exact match, else UNKNOWN__.
 */
package app.schema

object GeneratedEnumLookupFour {
  fun fromRawValue(rawValue: String) : GeneratedEnumFour =
      GeneratedEnumFour.values().firstOrNull { it.rawValue == rawValue } ?: GeneratedEnumFour.UNKNOWN__
}
