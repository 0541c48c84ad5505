package app.pinot.model

data class ImageContainer(
  val image: ImageData?,
)
