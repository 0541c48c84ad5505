package app.graphql.queries

data class Account(
  val id: String,
  val countryOfSignup: String?,
)
