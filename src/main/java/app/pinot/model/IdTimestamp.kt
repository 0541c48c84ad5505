package app.pinot.model

data class IdTimestamp(
  val id: String,
  val createTimestamp: Any,
)
