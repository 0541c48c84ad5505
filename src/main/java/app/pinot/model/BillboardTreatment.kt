package app.pinot.model

data class BillboardTreatment(
  val id: String,
)
