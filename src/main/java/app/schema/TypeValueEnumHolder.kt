/*
 * Exposes the EnumType of TypeValue and maps raw strings to its constants.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

object TypeValueEnumHolder {
  val enumType: EnumType
    get() = TypeValue.enumType

  /**
   * Requires an exact match on rawValue; anything else returns UNKNOWN__.
   */
  fun fromRawValue(rawValue: String): TypeValue = TypeValue.values().find { it.rawValue == rawValue
      }
      ?: TypeValue.UNKNOWN__
}
