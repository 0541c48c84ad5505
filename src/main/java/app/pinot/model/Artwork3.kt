/*
 * Holds an optional url and key; toString prints Artwork(url=..., key=...).
 */
package app.pinot.model

data class Artwork3(
  val url: String?,
  val key: String?,
) {
  override fun toString(): String = "Artwork(url=$url, key=$key)"
}
