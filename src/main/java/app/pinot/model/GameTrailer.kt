package app.pinot.model

data class GameTrailer(
  val gameId: Int,
  val recommendedTrailer: RecommendedTrailer?,
)
