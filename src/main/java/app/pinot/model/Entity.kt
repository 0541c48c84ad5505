package app.pinot.model

data class Entity(
  val __typename: String,
  val id: String,
)
