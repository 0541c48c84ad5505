/*
 * Holds one base value in Optional, so it can be left absent or null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesMultiHeadlineSectionTreatmentInput(
  val base: Optional<Any?>
)
