package app.pinot.model

data class SimilarGame(
  val gameId: Int,
  val title: String?,
)
