package app.graphql.queries

data class SsoToken(
  val ssoToken: String,
)
