package app.graphql.queries

data class SettingUpdated(
  val settingId: String?,
)
