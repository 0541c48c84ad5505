package app.graphql.queries

import app.schema.TypeValue

data class TypeTitle(
  val type: TypeValue?,
  val title: String?,
)
