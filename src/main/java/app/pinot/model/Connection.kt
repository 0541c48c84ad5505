package app.pinot.model

data class Connection(
  val totalCount: Int,
  val edges: List<Edge>?,
  val pageInfo: ConnectionPageInfo,
)
