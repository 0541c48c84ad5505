package app.graphql.queries

data class TypedWrapper(
  val typename: String,
  val payload: app.pinot.model.OnViewable,
)
