package app.graphql.queries

data class TokenResponseData(
  val createAutoLoginToken: String,
)
