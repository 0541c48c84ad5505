package app.graphql.queries

import com.apollographql.apollo3.api.Mutation

data class TokenResponseData(
  val createAutoLoginToken: String,
) : Mutation.Data {
  /** The auto-login token the mutation created. */
  fun token(): String = createAutoLoginToken
}
