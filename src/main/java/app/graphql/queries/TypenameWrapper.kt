package app.graphql.queries

data class TypenameWrapper(
  val typename: String,
  val nestedObject: app.pinot.model.DisplayName,
)
