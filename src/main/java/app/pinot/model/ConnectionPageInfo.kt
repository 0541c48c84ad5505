package app.pinot.model

data class ConnectionPageInfo(
  val hasNextPage: Boolean,
  val endCursor: String?,
)
