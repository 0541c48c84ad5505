package app.pinot.model

data class SingleItemSection(
  val id: String,
)
