package app.pinot.model

data class GalleryRef(
  val __typename: String,
  val actionRef: PageConnection,
)
