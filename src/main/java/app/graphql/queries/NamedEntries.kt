package app.graphql.queries

data class NamedEntries(
  val name: String,
  val moreEntries: MoreEntries?,
)
