/*
 * Holds an artwork's key and url, either of which may be null.
 */
package app.pinot.model

data class HorizontalArtwork(
  val key: String?,
  val url: String?,
)
