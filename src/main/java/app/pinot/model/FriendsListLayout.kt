package app.pinot.model

data class FriendsListLayout(
  val ownerGuid: String,
  val profiles: List<OwnerProfilesProfileLayout>,
)
