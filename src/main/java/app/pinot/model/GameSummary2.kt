/*
 * Holds one game's summary: gameId, detailsPageType and unifiedEntityId are required, while tags
 * and its entries may be null.
 */
package app.pinot.model

import app.schema.DetailsPageType

data class GameSummary2(
  val gameId: Int,
  val detailsPageType: DetailsPageType,
  val unifiedEntityId: String,
  val title: String?,
  val tags: List<ImageItem?>?,
) {
  override fun toString(): String =
    "OnGame(gameId=$gameId, detailsPageType=$detailsPageType, unifiedEntityId=$unifiedEntityId, " +
        "title=$title, tags=$tags)"
}
