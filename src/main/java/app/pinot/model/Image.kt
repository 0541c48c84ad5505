/*
 * Wraps a single image URL, which may be null.
 */
package app.pinot.model

data class Image(
  val url: String?,
)
