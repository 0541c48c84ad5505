/*
 * Exposes the ProfileType enum type and maps raw strings to constants, defaulting to UNKNOWN__.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

public object EnumTypeProvider2 {
    public fun getEnumType(): EnumType = ProfileType.enumType

    public fun fromRawValue(rawValue: String): ProfileType = ProfileType.values().find { it.rawValue == rawValue } ?: ProfileType.UNKNOWN__
}
