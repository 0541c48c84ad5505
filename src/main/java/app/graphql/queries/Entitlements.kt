package app.graphql.queries

data class Entitlements(
  val entitlements: List<NamespaceConfig>?,
)
