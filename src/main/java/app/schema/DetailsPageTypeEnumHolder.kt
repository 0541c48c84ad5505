/*
 * Exposes the EnumType of DetailsPageType and resolves raw strings to its constants.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

object DetailsPageTypeEnumHolder {
  val enumType: EnumType
    get() = DetailsPageType.enumType

  /**
   * Returns the first constant whose rawValue equals the input exactly, else UNKNOWN__.
   */
  fun fromRawValue(rawValue: String): DetailsPageType = DetailsPageType.values().find {
          it.rawValue == rawValue } ?: DetailsPageType.UNKNOWN__
}
