package app.pinot.model

data class BannerData(
  val artwork: Artwork2?,
)
