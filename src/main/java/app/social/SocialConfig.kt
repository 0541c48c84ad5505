/*
 * Exposes two SocialSubscriptionHandler constants through methods, and the private constructor
 * blocks creating instances from outside the class.
 */
package app.social

internal class SocialConfig private constructor() {
    fun isSocialEnabled(): Boolean = SocialSubscriptionHandler.ECHO_ENABLED
    fun getSocialConfigValue(): String = SocialSubscriptionHandler.EMPTY_CATEGORY
}
