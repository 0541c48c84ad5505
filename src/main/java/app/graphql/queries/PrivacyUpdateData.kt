package app.graphql.queries

data class PrivacyUpdateData(
  val privacySetting: PrivacySetting,
)
