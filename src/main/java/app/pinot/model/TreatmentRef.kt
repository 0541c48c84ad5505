package app.pinot.model

data class TreatmentRef(
  val typename: String,
  val gameSummary: GameSummary2?,
  val logoRef: LogoRef?,
)
