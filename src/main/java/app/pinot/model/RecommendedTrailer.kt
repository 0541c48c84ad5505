package app.pinot.model

data class RecommendedTrailer(
  val videoId: Int,
  val title: String?,
)
