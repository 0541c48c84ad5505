/*
 * Exposes an Apollo EnumType and maps raw strings onto EnumTypeProvider1Values.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

object EnumTypeProvider1 {
  val enumType: EnumType
    get() = EnumTypeProvider1Values.type

  /**
   * First equal rawValue wins; unmatched input yields UNKNOWN__, never an exception.
   */
  fun fromRawValue(rawValue: String): EnumTypeProvider1Values = EnumTypeProvider1Values.values().firstOrNull { enum ->
    enum.rawValue == rawValue
  } ?: EnumTypeProvider1Values.UNKNOWN__
}
