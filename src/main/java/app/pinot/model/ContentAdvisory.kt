package app.pinot.model

data class ContentAdvisory(
  val ratingShortDescription: String?,
  val boardName: String?,
)
