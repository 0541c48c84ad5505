package app.pinot.model

data class OnViewable(
  val runtimeSec: Int?,
)
