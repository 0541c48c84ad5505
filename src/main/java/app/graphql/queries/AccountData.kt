package app.graphql.queries

data class AccountData(
  val account: Account,
)
