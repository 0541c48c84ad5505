package app.graphql.queries

data class Country(
  val id: String,
  val name: String?,
  val callingCode: String?,
)
