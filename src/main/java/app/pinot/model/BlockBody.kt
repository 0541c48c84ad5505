package app.pinot.model

data class BlockBody(
  val __typename: String,
  val id: String,
)
