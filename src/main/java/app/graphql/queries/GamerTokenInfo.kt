package app.graphql.queries

data class GamerTokenInfo(
  val accountGuid: StringValue,
  val accountId: StringValue,
  val s3gToken: StringValue?,
)
