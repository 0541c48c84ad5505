package app.pinot.model

data class ReadState(
  val unlockedAt: Any,
  val markedReadAt: Any?,
)
