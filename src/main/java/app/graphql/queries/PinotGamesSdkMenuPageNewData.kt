package app.graphql.queries

import com.apollographql.apollo3.api.Query

/** The games menu page: its typename and, for a page type, its sections. */
data class PinotGamesSdkMenuPageNewData(
  val pinotGamesSdkMenuPageNew: PageTypeData?,
) : Query.Data
