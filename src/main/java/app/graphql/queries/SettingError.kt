package app.graphql.queries

data class SettingError(
  val message: String?,
)
