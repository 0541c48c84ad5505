package app.graphql.queries

data class LogoutData(
  val logout: Logout?,
)
