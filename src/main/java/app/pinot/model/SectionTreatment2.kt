package app.pinot.model

data class SectionTreatment2(
  val __typename: String,
  val bannerContent: BannerContent?,
)
