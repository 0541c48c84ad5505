package app.pinot.model

data class ContentWrapper(
  val typename: String,
  val content: PinotNavigateAction,
)
