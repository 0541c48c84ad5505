package app.pinot.model

data class EntityHolder(
  val entity: Entity?,
)
