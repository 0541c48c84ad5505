package app.graphql.queries

import app.schema.ActionType

data class ActionPayload(
  val action: ActionType,
  val localizedString: StringValue?,
)
