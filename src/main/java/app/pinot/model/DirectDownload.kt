/*
 * Holds one required, non-null string named base64Data and no other fields.
 */
package app.pinot.model

data class DirectDownload(
  val base64Data: String
)
