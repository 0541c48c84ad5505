package app.pinot.model

data class BoxShotImage(
  val typename: String,
  val imageMeta: ImageMeta,
)
