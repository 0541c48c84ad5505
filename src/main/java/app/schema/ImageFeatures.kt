/*
 * Holds image feature settings as a data class whose fields each default to Optional.Absent, so a
 * caller passes only the settings it wants by name. Absent means a field is left unset, which
 * stays distinct from Optional.Present(null), an explicit null. Values are typed Any?, so nothing
 * here checks their shape. Equality, hashing and copy come from the data class and cover every
 * field, so two instances differ if one field is Absent and the other is Present(null).
 */
package app.schema

import com.apollographql.apollo3.api.Optional

data class ImageFeatures(
    val graybox: Optional<Any?> = Optional.Absent,
    val suppressTop10Badge: Optional<Any?> = Optional.Absent,
    val tone: Optional<Any?> = Optional.Absent,
    val fallbackStrategy: Optional<Any?> = Optional.Absent,
    val brandSizeBoost: Optional<Any?> = Optional.Absent,
    val brandPadGravity: Optional<Any?> = Optional.Absent,
    val brandLogoAlign: Optional<Any?> = Optional.Absent,
    val enableLockBadgeChecks: Optional<Any?> = Optional.Absent,
    val forceGenreBranding: Optional<Any?> = Optional.Absent,
    val gradient: Optional<Any?> = Optional.Absent,
    val bottomBadgeLiveNow: Optional<Any?> = Optional.Absent,
    val disableBottomBadgeLive: Optional<Any?> = Optional.Absent,
    val enableAvifFormatTest: Optional<Any?> = Optional.Absent,
    val kidsBrandRealignment: Optional<Any?> = Optional.Absent,
    val tvuiCapability: Optional<Any?> = Optional.Absent,
    val preferNonWebpForOriginals: Optional<Any?> = Optional.Absent,
    val badgeText: Optional<Any?> = Optional.Absent,
    val roundedCorners: Optional<Any?> = Optional.Absent,
    val boxartForceUnbranded: Optional<Any?> = Optional.Absent,
    val iconIdentifier: Optional<Any?> = Optional.Absent,
    val performNewContentCheck: Optional<Any?> = Optional.Absent,
    val disableBottomBadgeInteractiveTrivia: Optional<Any?> = Optional.Absent,
    val disablePersonalization: Optional<Any?> = Optional.Absent,
    val identifier: Optional<Any?> = Optional.Absent,
    val artworkType: Optional<Any?> = Optional.Absent,
    val useTextFromImage: Optional<Any?> = Optional.Absent,
)
