package app.pinot.model

data class SectionHeader(
  val id: String,
  val headline: String?,
  val subHeadline: String?,
  val orientationMetadata: List<GradientBanner?>?,
  val banner: ArtworkHolder?,
)
