package app.pinot.model

data class CarouselEdge(
  val cursor: String,
  val node: Entity1?,
)
