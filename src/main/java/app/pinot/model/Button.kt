package app.pinot.model

data class Button(
  val __typename: String,
  val displayString: String?,
  val pinotOnPress: OnPress,
)
