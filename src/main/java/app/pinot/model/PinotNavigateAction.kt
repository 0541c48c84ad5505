package app.pinot.model

data class PinotNavigateAction(
  val __typename: String,
  val appStoreAction: NavigateToAppStoreAction?,
  val netflixAction: NavigateToMainAppActionById?,
)
