/*
 * Scans the AccountState entries for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.schema

public object EnumLookupOne {
  public fun fromRawValue(rawValue: String): AccountState = AccountState.values().find{ it.rawValue == rawValue } ?: AccountState.UNKNOWN__
}
