package app.pinot.model

data class DateRange(
  val nextStartDate: Any?,
  val startDate: Any,
)
