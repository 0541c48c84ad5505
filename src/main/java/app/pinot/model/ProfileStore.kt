package app.pinot.model

data class ProfileStore(
  val gameId: Int,
  val promoVideo: AccountState?,
  val heroImageAsset: HeroImageAsset?,
  val landscapeHeroImageAsset: LandscapeHeroImageAsset?,
)
