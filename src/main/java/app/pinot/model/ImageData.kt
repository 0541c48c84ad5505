/*
 * Wraps one optional url; toString prints it under the label Image.
 */
package app.pinot.model

data class ImageData(
  val url: String?,
) {
  override fun toString(): String = "Image(url=$url)"
}
