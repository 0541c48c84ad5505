package app.pinot.model

data class StatValueResult(
  val __typename: String,
  val onNgpStatValueSuccess: OnNgpStatValueSuccess?,
  val onUnknownStatDefinitionError: UnknownStatDefinitionError?,
  val onNgpStatValueNotFoundError: OnNgpStatValueNotFoundError?,
)
