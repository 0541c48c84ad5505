package app.graphql.queries

import app.pinot.model.AchievementDefinition

data class TypedNode(
  val typename: String,
  val fragmentNode: AchievementDefinition,
)
