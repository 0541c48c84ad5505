package app.graphql.queries

data class TypedResult(
  val typename: String,
  val body: app.pinot.model.FeatureUnavailable,
)
