/*
 * Maps a raw string to EnumTypeCharlieValue, or to UNKNOWN__ when none matches.
 */
package app.schema

public object EnumTypeCharlie {
  public fun fromRawValue(rawValue: String): EnumTypeCharlieValue =
      EnumTypeCharlieValue.values().find { it.rawValue == rawValue } ?:
      EnumTypeCharlieValue.UNKNOWN__
}
