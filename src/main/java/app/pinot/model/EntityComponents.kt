package app.pinot.model

data class EntityComponents(
  val typename: String,
  val appIcon: AppIconRef?,
  val boxShot: BoxShotComponent?,
  val standardBoxshot: StandardBoxShot?,
  val billboard: BillboardTreatment?,
)
