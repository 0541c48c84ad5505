package app.pinot.model

data class SubGame(
  val universalLinkUri: String?,
  val displaySubtitle: String?,
  val logoUrl: Artwork2? = null,
)
