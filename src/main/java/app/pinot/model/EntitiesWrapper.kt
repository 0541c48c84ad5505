package app.pinot.model

data class EntitiesWrapper(
  val entities: ListSectionRef?,
)
