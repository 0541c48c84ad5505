/*
 * Carries one required value typed as Optional.Present, so Absent cannot be passed.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesEntityTreatmentBaseInput(
    val canHandleEntityKinds: Optional.Present<Any?>,
) {

  /**
   * Overrides the data class's own text form with the same class and field label.
   */
  override fun toString(): String =
      "PinotCapabilitiesEntityTreatmentBaseInput(canHandleEntityKinds=$canHandleEntityKinds)"
}
