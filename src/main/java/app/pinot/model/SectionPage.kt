package app.pinot.model

data class SectionPage(
  val typename: String,
  val sections: Section?,
  val summary: PageSummaryData,
)
