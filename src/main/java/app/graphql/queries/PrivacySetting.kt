package app.graphql.queries

data class PrivacySetting(
  val __typename: String,
)
