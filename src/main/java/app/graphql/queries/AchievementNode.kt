package app.graphql.queries

data class AchievementNode(
  val element: AchievementElement,
)
