/*
 * Exposes MatchStrategyEnum's schema type and maps raw strings to constants, returning UNKNOWN__
 * for unmatched values.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

object MatchStrategyEnumHolder {
    public fun getType(): EnumType = MatchStrategyEnum.type

    public fun fromRawValue(rawValue: String): MatchStrategyEnum =
            MatchStrategyEnum.values().find { it.rawValue == rawValue } ?: MatchStrategyEnum.UNKNOWN__
}
