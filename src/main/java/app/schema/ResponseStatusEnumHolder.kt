/*
 * Exposes ResponseStatus's enum type and resolves raw strings to ResponseStatus constants,
 * returning UNKNOWN__ when none match.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

object ResponseStatusEnumHolder {
    public fun getType(): EnumType = ResponseStatus.type

    public fun fromRawValue(rawValue: String): ResponseStatus =
            ResponseStatus.values().find { it.rawValue == rawValue } ?: ResponseStatus.UNKNOWN__
}
