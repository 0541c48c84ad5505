/*
 * Maps a raw string to its GraphqlEnum constant, falling back to UNKNOWN__.
 */
package app.schema

object GraphqlEnumLookup {
  fun fromRawValue(rawValue: String): GraphqlEnum = GraphqlEnum.values().find { it.rawValue == rawValue }
      ?: GraphqlEnum.UNKNOWN__
}
