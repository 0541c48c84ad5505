/*
 * Input carrying one optional untyped base value, omittable or explicitly null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesBoxShotEntityTreatmentInput(
  public val base: Optional<Any?>,
)
