package app.pinot.model

data class Element2(
  val name: String,
  val definition: ElementData?,
  val status: ElementStatus,
)
