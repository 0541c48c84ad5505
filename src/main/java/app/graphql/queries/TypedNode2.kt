package app.graphql.queries

data class TypedNode2(
  val typename: String,
  val edge: app.pinot.model.PinotSectionEdge,
)
