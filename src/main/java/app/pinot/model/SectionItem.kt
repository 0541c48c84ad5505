package app.pinot.model

data class SectionItem(
  val __typename: String,
  val payload: PinotSectionEdge,
)
