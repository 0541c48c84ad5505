package app.pinot.model

data class Friendship(
  val friendship: StatusResult,
)
