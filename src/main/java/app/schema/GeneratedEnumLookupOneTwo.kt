/*
 * Maps a raw string to GeneratedEnumOneTwo by exact match, else UNKNOWN__.
 */
package app.schema

object GeneratedEnumLookupOneTwo {
  fun fromRawValue(rawValue: String) : GeneratedEnumOneTwo =
      GeneratedEnumOneTwo.values().firstOrNull { it.rawValue == rawValue } ?: GeneratedEnumOneTwo.UNKNOWN__
}
