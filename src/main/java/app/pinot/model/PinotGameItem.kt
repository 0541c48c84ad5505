package app.pinot.model

data class PinotGameItem(
  val typename: String,
  val profileFields: ProfileFields,
)
