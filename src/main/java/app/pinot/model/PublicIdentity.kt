package app.pinot.model

/**
 * A public identity: its handle, or (for a profile) its publicIdentity info.
 */
data class PublicIdentity(
  val __typename: String,
  val handle: Handle? = null,
  val publicIdentity: PublicIdentityInfo? = null,
)
