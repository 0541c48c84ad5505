/*
 * Maps a raw string to its ScaleStrategyEnum constant, defaulting to UNKNOWN__.
 */
package app.schema

object ScaleStrategyEnumHolder {
    public fun fromRawValue(rawValue: String): ScaleStrategyEnum =
            ScaleStrategyEnum.values().find { it.rawValue == rawValue } ?: ScaleStrategyEnum.UNKNOWN__
}
