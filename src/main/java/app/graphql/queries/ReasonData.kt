package app.graphql.queries

import app.schema.PlayerRoleEnum

data class ReasonData(
  val reason: PlayerRoleEnum?,
)
