package app.schema

import com.apollographql.apollo3.api.EnumType

public object EnumTypeProvider {
  public fun getEnumType():
      EnumType = ConfigEnum.type

  // Falls back to UNKNOWN__ when no entry has the given raw value.
  public fun fromRawValue(rawValue: String):
      ConfigEnum {
        // Scans in declaration order; the first exact, case-sensitive rawValue match is returned.
        for (entry in ConfigEnum.values()) {
          when {
            entry.rawValue == rawValue -> return entry
          }
        }
        return ConfigEnum.UNKNOWN__
      }
}
