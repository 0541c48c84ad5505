/*
 * Maps a raw string to EnumTypeDeltaValue, or to UNKNOWN__ when none matches.
 */
package app.schema

public object EnumTypeDelta {
  public fun fromRawValue(rawValue: String): EnumTypeDeltaValue =
      EnumTypeDeltaValue.values().find { it.rawValue == rawValue } ?:
      EnumTypeDeltaValue.UNKNOWN__
}
