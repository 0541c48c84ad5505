package app.pinot.model

data class NodeData(
  val __typename: String,
  val id: String,
)
