package app.graphql.queries

data class AchievementDetails(
  val title: String?,
  val subtitle: String?,
  val category: String?,
  val icon: Any?,
  val rarity: Any?,
  val timestamp: Any?,
  val points: Int?,
)
