package app.graphql.queries

data class WebSocketToken(
  val token: String,
  val nonce: String,
)
