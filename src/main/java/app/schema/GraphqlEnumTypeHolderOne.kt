/*
 * Exposes the EnumType of GraphqlEnumOne and turns raw strings into its constants.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

object GraphqlEnumTypeHolderOne {
  val enumType: EnumType
    get() = GraphqlEnumOne.enumType

  /**
   * Scans in order; any unmatched string, including a case mismatch, yields UNKNOWN__.
   */
  fun fromRawValue(rawValue: String): GraphqlEnumOne = GraphqlEnumOne.values().find { it.rawValue == rawValue }
      ?: GraphqlEnumOne.UNKNOWN__
}
