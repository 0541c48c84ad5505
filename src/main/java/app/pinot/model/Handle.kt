package app.pinot.model

data class Handle(
  val fullHandle: String?
)
