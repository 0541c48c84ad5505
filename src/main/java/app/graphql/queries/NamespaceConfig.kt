package app.graphql.queries

import app.schema.Namespace

data class NamespaceConfig(
  val namespace: Namespace?,
  val enabled: Boolean?,
)
