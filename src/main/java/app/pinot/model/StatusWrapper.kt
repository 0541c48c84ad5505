package app.pinot.model

import app.schema.Status2

data class StatusWrapper(
  val status: Status2,
)
