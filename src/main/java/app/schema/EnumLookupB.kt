/*
 * Maps a raw string to EnumValuesB by linear search, else UNKNOWN__.
 */
package app.schema

public object EnumLookupB {
    public fun fromRawValue(rawValue: String): EnumValuesB = EnumValuesB.values().find { it.rawValue == rawValue } ?: EnumValuesB.UNKNOWN__
}
