/*
 * Carries one required base value whose Optional.Present type rules out Absent.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesGamesSdkHomePageInput(
    val base: Optional.Present<Any?>,
) {

  override fun toString(): String = "PinotCapabilitiesGamesSdkHomePageInput(base=$base)"
}
