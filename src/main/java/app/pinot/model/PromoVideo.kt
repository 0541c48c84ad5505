package app.pinot.model

data class PromoVideo(
  val video: VideoInfo?,
)
