package app.pinot.model

data class TypenameWrapper(
  val typename: String,
  val components: EntityComponents,
)
