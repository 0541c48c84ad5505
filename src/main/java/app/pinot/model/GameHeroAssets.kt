package app.pinot.model

data class GameHeroAssets(
  val gameId: Int,
  val promoVideo: PromoVideo?,
  val heroImageAsset: HeroImageAsset?,
  val landscapeHeroImageAsset: LandscapeHeroImageAsset?,
)
