/*
 * Maps a raw string to EnumValuesA by linear search, else UNKNOWN__.
 */
package app.schema

public object EnumLookupA {
    public fun fromRawValue(rawValue: String): EnumValuesA = EnumValuesA.values().find { it.rawValue == rawValue } ?: EnumValuesA.UNKNOWN__
}
