/*
 * Input holding one optional untyped canHandleActions value, omittable or null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesButtonBaseInput(
  public val canHandleActions: Optional<Any?>,
)
