package app.pinot.model

data class PageConnection(
  val totalCount: Int,
  val edges: List<Edge>?,
  val pageInfo: CursorPageInfo,
)
