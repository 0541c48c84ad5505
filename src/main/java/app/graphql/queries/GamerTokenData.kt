package app.graphql.queries

import com.apollographql.apollo3.api.Query

data class GamerTokenData(
  val gamerTokenResult: GamerTokenPayload?,
) : Query.Data
