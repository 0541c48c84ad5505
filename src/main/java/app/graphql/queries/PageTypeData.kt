package app.graphql.queries

data class PageTypeData(
  val typename: String,
  val page: app.pinot.model.SectionPage?,
)
