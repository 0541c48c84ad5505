package app.graphql.queries

/**
 * ngpLoginConfiguration: the reCAPTCHA settings sign-in uses. Read with Java-style getters.
 */
class LoginConfigData(private val recaptchaConfig: RecaptchaConfig?) {
  fun getRecaptchaConfig(): RecaptchaConfig? = recaptchaConfig

  override fun equals(other: Any?): Boolean = other is LoginConfigData && other.recaptchaConfig == recaptchaConfig

  override fun hashCode(): Int = recaptchaConfig.hashCode()
}

/**
 * The reCAPTCHA site key and the time (ms) to wait for a token.
 */
data class RecaptchaConfig(private val siteKey: String?, private val timeout: Int?) {
  fun getSiteKey(): String? = siteKey

  fun getTimeout(): Int? = timeout
}
