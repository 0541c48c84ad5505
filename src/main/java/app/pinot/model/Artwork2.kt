/*
 * Holds an artwork key and URL, either of which may be null.
 */
package app.pinot.model

data class Artwork2(
  val key: String?,
  val url: String?,
)
