package app.pinot.model

data class AlertMessage(
  val __typename: String,
  val value: String?,
)
