package app.pinot.model

data class GalleryHolder(
  val entities: GalleryRef?,
)
