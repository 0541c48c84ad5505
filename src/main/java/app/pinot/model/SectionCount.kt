package app.pinot.model

data class SectionCount(
  val trackId: Int?,
  val count: Int?,
)
