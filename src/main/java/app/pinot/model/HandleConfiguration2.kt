package app.pinot.model

data class HandleConfiguration2(
  val handleConfiguration: HandleConfigurationData?,
)
