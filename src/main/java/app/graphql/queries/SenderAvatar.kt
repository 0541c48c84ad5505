package app.graphql.queries

data class SenderAvatar(
  val image: app.pinot.model.Image?,
)
