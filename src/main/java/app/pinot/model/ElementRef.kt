package app.pinot.model

data class ElementRef(
  val __typename: String,
  val id: String,
)
