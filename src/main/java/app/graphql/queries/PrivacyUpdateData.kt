package app.graphql.queries

import com.apollographql.apollo3.api.Mutation

data class PrivacyUpdateData(
  val privacySetting: PrivacySetting,
) : Mutation.Data {
  /** The result of the update, as the presence setter reads it. */
  val payload: PrivacySetting get() = privacySetting
}
