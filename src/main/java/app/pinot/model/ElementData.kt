package app.pinot.model

data class ElementData(
  val title: String?,
  val description: String?,
)
