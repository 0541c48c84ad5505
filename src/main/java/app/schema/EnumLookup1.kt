package app.schema

/** Enum lookups */
object EnumLookup1 {
  /**
   * First PrefUtils with equal rawValue wins; otherwise UNKNOWN__, never throwing.
   */
  fun fromRawValue(rawValue: String): PrefUtils = PrefUtils.values().firstOrNull { enum ->
    enum.rawValue == rawValue
  } ?: PrefUtils.UNKNOWN__
}
