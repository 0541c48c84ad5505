package app.pinot.model

data class FullHandleData(
  val fullHandle: String?,
)
