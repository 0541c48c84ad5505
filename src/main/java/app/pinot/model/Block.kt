package app.pinot.model

data class Block(
  val block: BlockBody,
)
