package app.pinot.model

data class BannerContent(
  val typename: String,
  val id: String,
  val banner: BannerData?,
  val headline: String?,
  val subHeadline: String?,
)
