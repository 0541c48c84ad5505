package app.pinot.model

data class CarouselWrapper(
  val typename: String,
  val section: Section2?,
)
