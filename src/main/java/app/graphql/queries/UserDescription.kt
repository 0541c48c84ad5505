package app.graphql.queries

data class UserDescription(
  val typename: String,
  val userId: String,
  val localizedDescription: NullableValueHolder?,
)
