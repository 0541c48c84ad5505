package app.graphql.queries

data class SenderHandle(
  val name: String?,
)
