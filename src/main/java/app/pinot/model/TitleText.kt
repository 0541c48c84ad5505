package app.pinot.model

data class TitleText(
  val endCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
)
