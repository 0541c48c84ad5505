/*
 * Holds a single reason string that may be null.
 */
package app.pinot.model

data class OnFeatureUnavailable(
  val reason: String?
)
