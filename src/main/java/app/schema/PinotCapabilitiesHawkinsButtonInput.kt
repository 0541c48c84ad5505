/*
 * Holds one base value wrapped in Optional, allowing absent, null or present.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesHawkinsButtonInput(
  val base: Optional<Any?>
)
