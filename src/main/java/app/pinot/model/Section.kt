package app.pinot.model

data class Section(
  val totalCount: Int,
  val edges: List<Edge2>?,
  val pageInfo: PageInfo,
)
