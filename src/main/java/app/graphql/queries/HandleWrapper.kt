package app.graphql.queries

data class HandleWrapper(
  val handle: HandleData?,
)
