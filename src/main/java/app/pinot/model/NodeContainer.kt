package app.pinot.model

data class NodeContainer(
  val node: NodeData,
)
