package app.schema

/** Enum lookups */
object EnumLookup1 {
  /**
   * First EnumLookup1Value with equal rawValue wins; otherwise UNKNOWN__, never throwing.
   */
  fun fromRawValue(rawValue: String): EnumLookup1Value = EnumLookup1Value.values().firstOrNull { enum ->
    enum.rawValue == rawValue
  } ?: EnumLookup1Value.UNKNOWN__
}
