package app.pinot.model

data class SocialEventData(
  val __typename: String,
)
