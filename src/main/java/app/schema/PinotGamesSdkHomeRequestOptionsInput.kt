/*
 * Combines optional pageCapabilities, which may be absent or null, with a required path string.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

data class PinotGamesSdkHomeRequestOptionsInput(
  val pageCapabilities: Optional<Any?>,
  val path: String
)
