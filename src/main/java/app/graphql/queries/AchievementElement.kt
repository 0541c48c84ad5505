package app.graphql.queries

data class AchievementElement(
  val id: String,
  val productHolder: ProductHolder,
  val elementData: AchievementElementData?,
)
