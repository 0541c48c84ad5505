package app.graphql.queries

import app.schema.ErrorCause

data class ErrorResult(
  val cause: ErrorCause,
  val localizedString: LocalizedError?,
)
