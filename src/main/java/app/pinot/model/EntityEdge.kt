package app.pinot.model

data class EntityEdge(
  val cursor: String,
  val node: EntityNode?,
)
