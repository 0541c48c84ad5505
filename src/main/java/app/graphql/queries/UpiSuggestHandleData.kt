package app.graphql.queries

import com.apollographql.apollo3.api.Mutation

/** The handle suggested to the player. */
data class UpiSuggestHandleData(
  val upiSuggestHandle: HandleWrapper?,
) : Mutation.Data
