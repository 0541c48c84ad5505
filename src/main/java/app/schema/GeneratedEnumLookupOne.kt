/*
 * Maps a raw string to GeneratedEnumOne by exact match, else UNKNOWN__.
 */
package app.schema

object GeneratedEnumLookupOne {
  fun fromRawValue(rawValue: String) : GeneratedEnumOne =
      GeneratedEnumOne.values().firstOrNull { it.rawValue == rawValue } ?: GeneratedEnumOne.UNKNOWN__
}
