/*
 * Exposes PlayerRoleEnum's schema type and resolves raw strings to constants, with UNKNOWN__ for
 * anything unrecognized.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

object PlayerRoleEnumHolder {
    public fun getType(): EnumType = PlayerRoleEnum.type

    public fun fromRawValue(rawValue: String): PlayerRoleEnum =
            PlayerRoleEnum.values().find { it.rawValue == rawValue } ?: PlayerRoleEnum.UNKNOWN__
}
