package app.graphql.queries

import app.schema.ErrorCode

data class GamerTokenError(
  val code: ErrorCode,
  val message: String?,
)
