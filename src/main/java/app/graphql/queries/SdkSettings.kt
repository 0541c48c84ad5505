package app.graphql.queries

data class SdkSettings(
  val gameId: Int,
  val title: String?,
)
