package app.graphql.queries

data class RateLimit(
  val handle: String,
  val nextAvailableAfterMillis: Int,
)
