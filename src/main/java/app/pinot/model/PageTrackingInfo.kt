/*
 * Holds two optional game id strings; toString labels them OnPinotGamesSdkPageTrackingInfo.
 */
package app.pinot.model

data class PageTrackingInfo(
  val gameId: String?,
  val gameUnifiedEntityId: String?,
) {
  override fun toString(): String =
    "OnPinotGamesSdkPageTrackingInfo(gameId=$gameId, gameUnifiedEntityId=$gameUnifiedEntityId)"
}
