package app.pinot.model

data class TypedFragmentWrapper(
  val typename: String,
  val pageInfo: PageInfo2,
)
