package app.pinot.model

import app.schema.ResponseStatus

data class StatusResult(
  val status: ResponseStatus,
)
