/*
 * Maps a raw string to EnumTypeBravoValue, or to UNKNOWN__ when none matches.
 */
package app.schema

public object EnumTypeBravo {
  public fun fromRawValue(rawValue: String): EnumTypeBravoValue =
      EnumTypeBravoValue.values().find { it.rawValue == rawValue } ?: EnumTypeBravoValue.UNKNOWN__
}
