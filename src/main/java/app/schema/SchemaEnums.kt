/*
 * Schema enums read by the enum lookups of this package: each constant carries its GraphQL raw
 * value, and UNKNOWN__ stands for a value this client does not know.
 */
package app.schema

import com.apollographql.apollo3.api.EnumType

public enum class EnumLookupOneValue(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class ConfigEnum(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("ConfigEnum", emptyList()) }
}
public enum class EnumLookupThreeValue(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class EnumLookupTwoValue(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class EnumTypeAlphaValue(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("EnumTypeAlphaValue", emptyList()) }
}
public enum class EnumTypeBravoValue(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class EnumTypeCharlieValue(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class EnumTypeDef1(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("EnumTypeDef1", emptyList()) }
}
public enum class EnumTypeDef2(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("EnumTypeDef2", emptyList()) }
}
public enum class EnumTypeDef3(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("EnumTypeDef3", emptyList()) }
}
public enum class EnumTypeDef4(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("EnumTypeDef4", emptyList()) }
}
public enum class EnumTypeDef5(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("EnumTypeDef5", emptyList()) }
}
public enum class EnumTypeEchoValue(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("EnumTypeEchoValue", emptyList()) }
}
public enum class EnumTypeFoxtrotValue(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("EnumTypeFoxtrotValue", emptyList()) }
}
public enum class EnumTypeProvider1Values(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("EnumTypeProvider1Values", emptyList()) }
}
public enum class EnumValuesA(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class EnumValuesB(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class GeneratedEnumFour(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class GeneratedEnumOne(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class GeneratedEnumOneTwo(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class GraphqlEnum(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class GraphqlEnumOne(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val enumType: EnumType = EnumType("GraphqlEnumOne", emptyList()) }
}
public enum class MatchStrategyEnum(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("MatchStrategyEnum", emptyList()) }
}
public enum class EnumTypeDeltaValue(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class EnumLookup1Value(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class ProfileType(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val enumType: EnumType = EnumType("ProfileType", emptyList()) }
}
public enum class ScaleStrategyEnum(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }

/* Enums that response adapters read: each maps a raw value through its lookup in this package. */
public enum class PlayerRoleEnum(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val type: EnumType = EnumType("PlayerRoleEnum", emptyList()) }
}
public enum class TypeValue(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object { public val enumType: EnumType = EnumType("TypeValue", emptyList()) }
}
public enum class DetailsPageType(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object {
    public val enumType: EnumType = EnumType("DetailsPageType", emptyList())
    public fun fromRawValue(rawValue: String): DetailsPageType = DetailsPageTypeEnumHolder.fromRawValue(rawValue)
  }
}
public enum class ResponseStatus(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object {
    public val type: EnumType = EnumType("ResponseStatus", emptyList())
    public fun safeValueOf(rawValue: String): ResponseStatus = ResponseStatusEnumHolder.fromRawValue(rawValue)
  }
}
public enum class Status2(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object {
    public fun fromRawValue(rawValue: String): Status2 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
public enum class Orientation(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object {
    public fun safeValueOf(rawValue: String): Orientation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
public enum class ActionType(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object {
    public fun safeValueOf(rawValue: String): ActionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
public enum class ErrorCause(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object {
    public fun safeValueOf(rawValue: String): ErrorCause = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
public enum class Namespace(public val rawValue: String) { UNKNOWN__("UNKNOWN__") }
public enum class ErrorCode(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
  public companion object {
    public fun safeValueOf(rawValue: String): ErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
public enum class OnlineStatus(public val rawValue: String) {
  ONLINE("ONLINE"),
  UNKNOWN__("UNKNOWN__");
  public companion object {
    public fun safeValueOf(rawValue: String): OnlineStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
public enum class AudienceScope(public val rawValue: String) {
  YOU("YOU"),
  FRIENDS("FRIENDS"),
  UNKNOWN__("UNKNOWN__");
  public companion object {
    public fun safeValueOf(rawValue: String): AudienceScope = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/* Enums that requests send. */
public enum class TokenScope(public val rawValue: String) {
  WEBVIEW_MOBILE_GAME("WEBVIEW_MOBILE_GAME"),
  ACCOUNT_LITE_SESSION_TRANSFER("ACCOUNT_LITE_SESSION_TRANSFER"),
  UNKNOWN__("UNKNOWN__"),
}
public enum class EntityKind(public val rawValue: String) { GAME("GAME"), VIDEO("VIDEO"), UNKNOWN__("UNKNOWN__") }
public enum class ButtonAction(public val rawValue: String) {
  NAVIGATE_TO_ACHIEVEMENTS("NAVIGATE_TO_ACHIEVEMENTS"),
  START_GAME("START_GAME"),
  RESUME_GAME("RESUME_GAME"),
  UNKNOWN__("UNKNOWN__"),
}
public enum class IconVariant(public val rawValue: String) {
  GAME_BILLBOARD("GAME_BILLBOARD"),
  BILLBOARD("BILLBOARD"),
  SDP("SDP"),
  UNKNOWN__("UNKNOWN__"),
}
public enum class ImageFormat(public val rawValue: String) { WEBP("WEBP"), JPG("JPG"), UNKNOWN__("UNKNOWN__") }
public enum class ArtworkType(public val rawValue: String) { STORY_ART("STORY_ART"), UNKNOWN__("UNKNOWN__") }
