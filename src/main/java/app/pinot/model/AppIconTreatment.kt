package app.pinot.model

data class AppIconTreatment(
  val typename: String,
  val tileData: TileData?,
)
