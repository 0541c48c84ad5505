package app.pinot.model

data class AccountState(
  val video: VideoInfo?,
)
