package app.pinot.model

data class ImageMeta(
  val typename: String,
  val videoSummaryData: VideoSummaryData?,
)
