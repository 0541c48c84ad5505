package app.pinot.model

data class OwnerProfiles(
  val ownerGuid: String,
  val profiles: List<OwnerProfilesProfile>,
)
