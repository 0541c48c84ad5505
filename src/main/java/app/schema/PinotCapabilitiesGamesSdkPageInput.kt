/*
 * Holds one base value in Optional, so it can be absent, null or present.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesGamesSdkPageInput(
  val base: Optional<Any?>
)
