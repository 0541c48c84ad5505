package app.pinot.model

data class CursorPageInfo(
  val endCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
)
