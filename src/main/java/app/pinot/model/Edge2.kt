package app.pinot.model

data class Edge2(
  val cursor: String,
  val node: Section2?,
)
