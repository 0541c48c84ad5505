/*
 * Holds trackId, feature and count, all nullable; count defaults to null when omitted.
 */
package app.pinot.model

data class LoggingData(
  val trackId: Int?,
  val feature: String?,
  val count: Int? = null,
)
