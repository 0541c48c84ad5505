package app.pinot.model

data class ElementStatus(
  val __typename: String,
)
